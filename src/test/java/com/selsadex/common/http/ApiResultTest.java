/*
 * Checks how ApiResult raises what it holds. A result carrying both a request failure and a status
 * error throws the failure, the very same instance, from throwIfError, getBody and getHeader
 * alike. A plain response throws nothing and gives its body and the first of its repeated headers.
 */
package com.selsadex.common.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.selsadex.common.core.params.NameValue;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;

import org.junit.Test;

/** throwIfError: the transport failure before the status error; body and headers only of a response. */
public class ApiResultTest {

	/** throwIfError, getBody and getHeader each throw this. */
	private static void assertThrows(Exception expected, ApiResult result) {
		// assertSame demands the stored exception itself, so a wrapper or a copy of the same type
		// would fail here.
		try {
			result.throwIfError();
			fail();
		} catch (Exception e) {
			assertSame(expected, e);
		}
		try {
			result.getBody();
			fail();
		} catch (Exception e) {
			assertSame(expected, e);
		}
		try {
			result.getHeader("Location");
			fail();
		} catch (Exception e) {
			assertSame(expected, e);
		}
	}

	@Test
	public void throwsTheFailureFirstThenTheStatusError() throws Exception {
		RequestFailedException failure = new RequestFailedException(new IOException("refused"));
		HttpStatusException status = new HttpStatusException("gone", 404);
		// The declared three-argument constructor is reached by reflection to build the case with
		// both errors present. Its arguments are, in order, response, status error and failure.
		Constructor<ApiResult> both = ApiResult.class.getDeclaredConstructor(ApiResponse.class, HttpStatusException.class,
				RequestFailedException.class);
		both.setAccessible(true);
		assertThrows(failure, both.newInstance(null, status, failure));
		assertThrows(failure, ApiResult.fromFailure(failure));
		assertThrows(status, ApiResult.fromError(status));
		ApiResult ok = ApiResult.fromResponse(new ApiResponse("{}", List.of(new NameValue("Location", "a"), new NameValue("Location", "b"))));
		ok.throwIfError();
		// With two Location headers, "a" and "b", getHeader returns the first, so the line reads
		// "{} a".
		assertEquals("{} a", ok.getBody() + " " + ok.getHeader("Location"));
	}
}
