package com.selsadex.echamber.android;

/**
 * Encapsulates issue loading mode of list loading fragment
 */
public enum IssueLoadingType {
	/**
	 * IssueLoadTask picks loadAllIssues or loadMyIssues by this value. Lists default to MY.
	 */
	LOADING_ALL_ISSUES,
	LOADING_MY_ISSUES
}
