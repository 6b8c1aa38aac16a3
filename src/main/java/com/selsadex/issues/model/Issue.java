/*
 * Issue model whose derived values are read by attribute name through getAttributeValue. The
 * starred flag passed to the base class is true exactly when the tags contain "Star". tags must be
 * non-null.
 */
package com.selsadex.issues.model;

import com.selsadex.model.Attachment;
import com.selsadex.model.Attribute;
import com.selsadex.model.CommentBase;
import com.selsadex.model.ModelData;
import com.selsadex.model.StringPair;

import java.util.List;

public class Issue extends ModelData {
  public Issue(List<Attribute> attributes, List<String> tags, List<Attachment> attachments, List<CommentBase> comments, List<StringPair> links) {
    super(attributes, comments, attachments, tags, links, tags.contains("Star"));
  }

  @Override
  public long getLastUpdated() {
    // Long.parseLong throws NumberFormatException when "updated" is missing or not numeric, unlike
    // getCommentsCount, which falls back to 0.
    return Long.parseLong(getAttributeValue("updated"));
  }

  @Override
  public String getResolved() {
    return getAttributeValue("resolved");
  }

  @Override
  public String getIssueId() {
    // E.g. projectShortName "ABC" and numberInProject "12" give "ABC-12".
    return getProjectShortName()+"-"+getNumberInProject();
  }

  @Override
  public String getReporterFullName() {
    return getAttributeValue("reporterFullName");
  }

  @Override
  public String getDescription() {
    return getAttributeValue("description");
  }

  @Override
  public int getCommentsCount() {
    final String commentsCountString = getAttributeValue("commentsCount");
    if(commentsCountString != null) {
      try {
        return Integer.parseInt(commentsCountString);
      } catch (NumberFormatException e) {
        return 0;
      }
    }
    return 0;
  }

  public String getProjectShortName() {
    return getAttributeValue("projectShortName");
  }

  public String getNumberInProject() {
    return getAttributeValue("numberInProject");
  }
}
