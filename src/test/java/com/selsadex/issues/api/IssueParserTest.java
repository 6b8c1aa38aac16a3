/*
 * Feeds IssueParser hand-written tracker JSON assembled from two shared fragments and checks what
 * survives. The issue id is built from project short name and number, times come out as epoch
 * millis, multi-valued fields are joined, and malformed entries are skipped. It then checks that
 * an issue lacking its field, tag or comment array, or a page lacking its issue array, raises
 * ResponseException. Bad users come back null, and bad suggestions are left out of the group.
 */
package com.selsadex.issues.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.selsadex.issues.error.ResponseException;
import com.selsadex.issues.model.Issue;
import com.selsadex.model.ItemGroup;
import com.selsadex.model.ModelData;

import java.util.List;

import org.junit.Test;

/** The tracker's JSON shapes, and what IssueParser does with bad ones. */
public class IssueParserTest {

	/**
	 * FIELDS holds entries the parser must skip without failing: a field with no name, an empty
	 * object inside Subsystem and an empty tag.
	 */
	private static final String FIELDS = """
			"field": [{"name": "projectShortName", "value": "P"}, {"name": "numberInProject", "value": "12"},
			  {"name": "updated", "value": "1400000000000"}, {"name": "resolved", "value": "1400000000000"},
			  {"name": "commentsCount", "value": "3"}, {"value": "a field without a name"},
			  {"name": "Subsystem", "value": ["Parking", {"value": "Staff"}, {}]},
			  {"name": "attachments", "value": [{"value": "IMG_1.jpg", "id": "1-1", "url": "http://h/a"}]},
			  {"name": "links", "value": [{"role": "relates to", "value": "P-3"}]}],
			"tag": [{"value": "Star"}, {}]""";

	/**
	 * The second comment's created, 14, is an int-sized number and the third has no author, so
	 * each is dropped.
	 */
	private static final String COMMENTS = """
			"comment": [
			  {"id": "1-2", "author": "jdoe", "authorFullName": "Jane Doe", "issueId": "P-12",
			   "text": "<div class=\\"wiki text\\">hi</div>", "created": 1400000000000, "deleted": false},
			  {"id": "1-3", "author": "jdoe", "issueId": "P-12", "text": "an int date", "created": 14, "deleted": false},
			  {"id": "1-4", "issueId": "P-12", "text": "no author", "created": 1400000000000, "deleted": false}]""";

	@Test
	public void readsAnIssueWithItsFieldsAttachmentsAndComments() throws Exception {
		Issue issue = IssueParser.parseIssue("{" + FIELDS + "," + COMMENTS + "}");
		assertEquals("P-12", issue.getIssueId());
		// The string "1400000000000" is read as a long; a resolved value present is enough for
		// isResolved to be true.
		assertEquals(1400000000000L, issue.getLastUpdated());
		assertEquals(3, issue.getCommentsCount());
		assertTrue(issue.isResolved());
		// Readable values are joined with " ," and the empty object adds nothing, giving "Parking
		// ,Staff".
		assertEquals("Parking ,Staff", issue.getAttributeValue("Subsystem"));
		assertEquals("IMG_1.jpg", issue.getAttachments().get(0).getName());
		assertEquals(1, issue.getAttachments().size());
		// Only the whole comment with a long date is kept; the full name is its author, the wiki wrapper goes.
		assertEquals(1, issue.getComments().size());
		assertEquals("Jane Doe: hi", issue.getComments().get(0).getAuthorName() + ": " + issue.getComments().get(0).getText());

		// The page's second issue has no comment array and still parses. With false, comments are
		// not read at all, so the first issue's list is empty; true keeps its one valid comment.
		List<ModelData> page = IssueParser.parseIssues("{\"issue\": [{" + FIELDS + "," + COMMENTS + "}, {" + FIELDS + "}]}", false);
		assertEquals(2, page.size());
		assertTrue(page.get(0).getComments().isEmpty());
		assertEquals(1, IssueParser.parseIssues("{\"issue\": [{" + FIELDS + "," + COMMENTS + "}]}", true).get(0).getComments().size());
	}

	@Test
	public void rejectsBodiesWithoutTheRequiredArrays() {
		String[] issues = {"not json", "{" + FIELDS + "}", "{\"field\": []," + COMMENTS + "}",
				"{\"tag\": []," + COMMENTS + "}"};
		for (String body : issues) {
			try {
				IssueParser.parseIssue(body);
				fail(body);
			} catch (ResponseException expected) {
			}
		}
		// A page must be an object with an issue array, and each issue in it still needs its tag
		// array, which {"field": []} lacks.
		String[] pages = {"[]", "{}", "{\"issue\": [{\"field\": []}]}"};
		for (String body : pages) {
			try {
				IssueParser.parseIssues(body, false);
				fail(body);
			} catch (ResponseException expected) {
			}
		}
	}

	@Test
	public void readsUsersAndSuggestionsAndDropsTheBadOnes() throws Exception {
		assertEquals("Anna Fox", IssueParser.parseUser("{\"login\": \"anna\", \"fullName\": \"Anna Fox\"}").getName());
		// A user needs both login and fullName; missing either gives null, while a body that is
		// not JSON throws.
		assertNull(IssueParser.parseUser("{\"login\": \"anna\", \"email\": \"a@b\"}"));
		assertNull(IssueParser.parseUser("{\"fullName\": \"Anna Fox\"}"));
		try {
			IssueParser.parseUser("<html>");
			fail();
		} catch (ResponseException expected) {
		}
		// An item without a caret is dropped. A range with a start but no end also drops the item,
		// while an item with no range at all, such as Staff, is kept.
		ItemGroup group = IssueParser.parseSuggestions("""
				{"suggest": [{"option": "Parking", "description": "d", "caret": 3, "completion": {"start": 1, "end": 2}},
				  {"option": "no caret", "description": "d"},
				  {"option": "bad range", "description": "d", "caret": 1, "match": {"start": 1}},
				  {"option": "Staff", "description": "d", "caret": 3}]}""");
		assertEquals("Parking Staff", group.getItems().get(0).getText() + " " + group.getItems().get(1).getText());
		assertEquals(2, group.getItems().size());
		// Unlike the other parsers, parseSuggestions answers a non-JSON or empty body with an
		// empty group instead of throwing.
		assertTrue(IssueParser.parseSuggestions("<html>").getItems().isEmpty());
		assertTrue(IssueParser.parseSuggestions("{}").getItems().isEmpty());
	}
}
