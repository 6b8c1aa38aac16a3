/*
 * Turns JSON responses into model objects: issues, comments, tags, user info and input
 * suggestions. The entry points that take a String build a JSONObject and wrap any JSONException
 * in ResponseException, while the helpers that take a JSONObject or JSONArray let JSONException
 * reach their caller. An issue is assembled from its "field", "tag" and "comment" arrays.
 * parseFields fills the caller's attachment and link lists as side outputs and returns the
 * remaining fields as attributes. parseSuggestions swallows parse errors and returns an empty
 * group instead of failing.
 */
package com.selsadex.issues.api;

import com.selsadex.common.json.JsonUtils;
import com.selsadex.model.Attachment;
import com.selsadex.model.Attribute;
import com.selsadex.model.CommentBase;
import com.selsadex.model.Range;
import com.selsadex.model.ItemGroup;
import com.selsadex.model.ModelData;
import com.selsadex.model.StringPair;
import com.selsadex.model.Suggestion;
import com.selsadex.issues.error.ResponseException;
import com.selsadex.issues.model.Issue;
import com.selsadex.issues.model.IssueComment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IssueParser {

  /**
   * Returns null when the field is absent. When it is present, both "start" and "end" must be ints
   * or a JSONException propagates; e.g. {"start":3,"end":7} builds a Range from 3 and 7.
   */
  private static Range parseRange(JSONObject object, String field) throws JSONException {
    Range range  = null;
    if (object.has(field)) {
      JSONObject completion = object.getJSONObject(field);
      int completionStart = completion.getInt("start");
      int completionEnd = completion.getInt("end");
      range =  new Range(completionStart, completionEnd);
    }
    return range;
  }

  public static Issue parseIssue(String response) throws ResponseException {
    try {
      JSONObject json = new JSONObject(response);
      return parseIssueObject(json);
    } catch (JSONException e) {
      throw new ResponseException(e);

    }
  }

  /**
   * The attachment and link lists are created here so that parseFields can fill them before the
   * Issue is built; comments are always parsed, unlike parseIssueArray with full set to false.
   */
  public static Issue parseIssueObject(JSONObject issue) throws ResponseException {
    List<Attachment> attachments = new ArrayList<Attachment>();
    List<StringPair> links = new LinkedList<StringPair>();

    try {
      List<Attribute> attributes = parseFields(issue, attachments, links);
      List<String> tags = parseTags(issue);
      List<CommentBase> comments = parseComments(issue);
      return new Issue(attributes, tags, attachments, comments, links);
    } catch (JSONException e) {
      throw new ResponseException(e);
    }
  }

  public static List<ModelData> parseIssues(String response, boolean full) throws ResponseException {

    try {
      JSONObject json = new JSONObject(response);
      return parseIssueArray(json, full);
    } catch (JSONException e) {
      throw new ResponseException(e);
    }
  }

  /**
   * Entries lacking id, text, author, issueId or created are skipped without failing the list.
   * created is treated as epoch milliseconds for the Date.
   */
  public static List<CommentBase> parseCommentArray(JSONArray commentArray) throws JSONException {
    List<CommentBase> comments = new ArrayList<CommentBase>();
    for (int i = 0; i < commentArray.length(); i++) {
      JSONObject item = (JSONObject) commentArray.get(i);
      String id = JsonUtils.getTyped(item, "id", String.class);
      final String author;
      // authorFullName wins whenever that key exists; author is only the fallback.
      if(item.has("authorFullName")) {
        author = JsonUtils.getTyped(item, "authorFullName", String.class);
      } else {
        author = JsonUtils.getTyped(item, "author", String.class);
      }

      String issueId = JsonUtils.getTyped(item, "issueId", String.class);
      String text = JsonUtils.getTyped(item, "text", String.class);
      Long created = JsonUtils.getTyped(item, "created", Long.class);
      Boolean deleted = JsonUtils.getTyped(item, "deleted", Boolean.class);

      if (id != null && text != null && author != null && issueId != null && created != null) {
        CommentBase comment = new IssueComment(id, author, issueId, text, new Date(created), deleted);
        comments.add(comment);
      }
    }

    return comments;
  }

  /**
   * Requires a "field" array, and JSONObject.get throws JSONException when it is missing. Entries
   * with no name are skipped, and each named entry becomes a link, an attachment or an attribute.
   */
  public static List<Attribute> parseFields(JSONObject issue, List<Attachment> attachments, List<StringPair> links) throws JSONException {
    JSONArray fields = (JSONArray) issue.get("field");
    List<Attribute> attributes = new ArrayList<Attribute>();
    for (int i = 0; i < fields.length(); i++) {
      JSONObject item = (JSONObject) fields.get(i);

      String name = JsonUtils.getTyped(item, "name", String.class);
      if(name != null) {

        // Link entries go to the links list, not to the attributes; each pairs its role with its
        // value.
        if (name.equals("links")) {
          JSONArray arrayValue = (JSONArray) item.get("value");
          for (int j = 0; j < arrayValue.length(); j++) {
            JSONObject subItem = (JSONObject) arrayValue.get(j);
            String subName = JsonUtils.getTyped(subItem, "role", String.class);
            String subValue = JsonUtils.getTyped(subItem, "value", String.class);
            StringPair link = new StringPair(subName, subValue);
            links.add(link);
          }
        } else if(name.equals("attachments")) {
          // For each attachment the file name comes from "value" and the address from "url".
          JSONArray arrayValue = (JSONArray) item.get("value");
          for (int j = 0; j < arrayValue.length(); j++) {
            JSONObject subItem = (JSONObject) arrayValue.get(j);
            String url = JsonUtils.getTyped(subItem, "url", String.class);
            String id = JsonUtils.getTyped(subItem, "id", String.class);
            String fileName = JsonUtils.getTyped(subItem, "value", String.class);
            attachments.add(new Attachment(fileName, url));
          }
        } else {
          // Every other named field must have a "value" key, or get throws and the whole parse
          // fails.
          Object value = item.get("value");
          if (value instanceof JSONArray) {
            // value is an array
            JSONArray arrayValue = (JSONArray) value;
            LinkedList<HashMap<String, String>> items = parseMapList(arrayValue);
            attributes.add(new Attribute(name, items, true));
          } else {
            String valueString = JsonUtils.getTyped(item, "value", String.class);
            // Non-array values are read as strings and flagged false, while array values above are
            // flagged true.
            attributes.add(new Attribute(name, valueString, false));
          }

        }
      }
    }
    return attributes;
  }

  /**
   * Reads the "issue" array, giving each element fresh attachment and link lists. With full set to
   * false, comments become an immutable empty list and the "comment" key is never read. A
   * JSONException from any element aborts the whole list.
   */
  public static List<ModelData> parseIssueArray(JSONObject json, boolean full) throws JSONException {
    List<ModelData> issues = new ArrayList<ModelData>();
    JSONArray array = (JSONArray) json.get("issue");
    for (int i = 0; i < array.length(); i++) {
      JSONObject issue = (JSONObject) array.get(i);
      List<Attachment> attachments = new ArrayList<Attachment>();
      List<StringPair> links = new LinkedList<StringPair>();

      List<Attribute> attributes = parseFields(issue, attachments, links);
      List<CommentBase> comments = full ? parseComments(issue) : Collections.<CommentBase>emptyList();
      List<String> tags = parseTags(issue);
      issues.add(new Issue(attributes, tags, attachments, comments, links));
    }
    return issues;
  }

  /**
   * Object elements become maps from each key to String.valueOf of its value, so a nested object
   * or JSON null turns into its string form. Any other element is cast to String and stored under
   * Attribute.valueKey. E.g. ["a", {"x":1}] gives [{valueKey:"a"}, {"x":"1"}].
   */
  public static LinkedList<HashMap<String, String>> parseMapList(JSONArray arrayValue) throws JSONException {
    int count = arrayValue.length();
    LinkedList<HashMap<String, String>> items = new LinkedList<HashMap<String, String>>();
    for (int i = 0; i < count; i++) {
      Object item = arrayValue.get(i);
      if (item instanceof JSONObject) {
        JSONObject itemObject = (JSONObject) item;
        HashMap<String, String> stringStringHashMap = new HashMap<String, String>();
        JSONArray names = itemObject.names();
        // An empty object has no names array.
        int nameCount = names == null ? 0 : names.length();
        for (int j = 0; j < nameCount; j++) {
          String name = (String) names.get(j);
          stringStringHashMap.put(name, String.valueOf(itemObject.opt(name)));
        }
        items.add(stringStringHashMap);
      } else {
        HashMap<String, String> valueItem = new HashMap<String, String>();
        valueItem.put(Attribute.valueKey, (String) arrayValue.get(i));
        items.add(valueItem);
      }
    }
    return items;
  }

  /**
   * Requires a "tag" array of objects; tags whose value reads back as null are dropped.
   */
  public static List<String> parseTags(JSONObject issue) throws JSONException {
    List<String> tagValues = new ArrayList<String>();
    JSONArray tags = (JSONArray) issue.get("tag");
    for (int i = 0; i < tags.length(); i++) {
      JSONObject item = (JSONObject) tags.get(i);
      String value = JsonUtils.getTyped(item, "value", String.class);
      if(value != null) {
        tagValues.add(value);
      }
    }
    return tagValues;
  }

  /**
   * Returns null instead of throwing when login or fullName is null; email may be null.
   */
  public static UserInfo parseUser(String response) throws ResponseException {
    try {
      JSONObject json = new JSONObject(response);
      final String fullName = JsonUtils.getTyped(json, "fullName", String.class);
      final String userName = JsonUtils.getTyped(json, "login", String.class);
      final String email = JsonUtils.getTyped(json, "email", String.class);
      if(userName != null && fullName != null) {
        return new UserInfo(userName, email, fullName);
      }
    } catch (JSONException e) {
      throw new ResponseException(e);
    }
    return null;
  }

  public static List<CommentBase> parseComments(JSONObject issue) throws JSONException {
    // A missing "comment" key throws JSONException, which callers such as parseIssueObject wrap.
    JSONArray commentArray = (JSONArray) issue.get("comment");
    return parseCommentArray(commentArray);
  }

  /**
   * Errors are swallowed at two levels. An unparseable body or a missing "suggest" key gives an
   * empty group, while a single suggestion lacking option, description or caret, or with a
   * malformed range, is dropped alone and the rest are kept. extras is always returned empty.
   */
  public static ItemGroup parseSuggestions(String responseBody) {
    List<Suggestion> suggestions = new ArrayList<Suggestion>();
    ArrayList<Object> extras = new ArrayList<Object>();

    try {
      JSONObject json = new JSONObject(responseBody);
      if (json.has("suggest")) {
        JSONArray array = json.optJSONArray("suggest");
        for (int i = 0; i < array.length(); i++) {
          final JSONObject object = array.getJSONObject(i);
          try {
            String option = object.getString("option");
            String description = object.getString("description");
            int caret = object.getInt("caret");
            Range completion = parseRange(object, "completion");
            Range match = parseRange(object, "match");
            suggestions.add(new Suggestion(option, description, caret, completion, match));
          } catch (JSONException ignored) {
          }
        }
      }
    } catch (JSONException e) {
    }

    return new ItemGroup(suggestions, extras);
  }
}
