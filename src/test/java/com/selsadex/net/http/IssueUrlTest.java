package com.selsadex.net.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** The issue id in a URL (the Location of a created issue): one '-' and a number after it. */
public class IssueUrlTest {

	@Test
	public void takesTheIdAfterTheIssuePath() {
		assertEquals("CLUBFB-12", IssueUrl.parse("http://127.0.0.1:18081/rest/issue/CLUBFB-12", "/issue/").getPath());
		assertEquals("ABC-7", IssueUrl.parse("https://h/issue/ABC-7/#comment", "/issue/").getPath());
		String[] none = {"http://h/rest/issue/A-1-2", "http://h/rest/issue/ABC-x", "http://h/rest/issue/ABC",
				"http://h/rest/user/ABC-1", "/rest/issue/ABC-1", null};
		for (String url : none) {
			assertNull(url, IssueUrl.parse(url, "/issue/"));
		}
	}
}
