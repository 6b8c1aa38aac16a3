/*
 * Comment model whose text getter strips a wiki HTML wrapper around the comment body.
 */
package com.selsadex.issues.model;

import com.selsadex.model.CommentBase;

import java.util.Date;

public class IssueComment extends CommentBase{

  public IssueComment(String id, String author, String itemId, String text, Date created, boolean deleted) {
    super(id, author, itemId, text, created, deleted);
  }

  @Override
  public String getText() {
    // Every opening wiki div is removed, then the text is cut at the last "</div>". When no opener
    // was found, or no closing div remains, the raw text is returned. E.g. '<div class="wiki
    // text">hi</div>' gives "hi".
    String text = super.getText();
    String textNoHeader = text.replace("<div class=\"wiki text\">", "");
    final String textFixed;
    if (textNoHeader.equals(text)) {
      textFixed = super.getText();
    }  else {
      final String finalFooter = "</div>";
      int index = textNoHeader.lastIndexOf(finalFooter);
      if (index == -1) {
        textFixed = super.getText();
      } else {
        textFixed = textNoHeader.substring(0, index);
      }
    }
    return textFixed;
  }
}
