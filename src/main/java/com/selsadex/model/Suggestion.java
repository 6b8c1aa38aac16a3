package com.selsadex.model;

/**
 * One suggested option with its description, caret position and the completion and match ranges
 * (either range may be null).
 */
public class Suggestion {

    private final String option, description;

    private final int caret;

    private final Range completion, match;

    public Suggestion(String option, String description, int caret, Range completion, Range match) {
        this.option = option;
        this.description = description;
        this.caret = caret;
        this.completion = completion;
        this.match = match;
    }

    /**
     * The suggested value itself.
     */
    public String getText() {
        return option;
    }
}
