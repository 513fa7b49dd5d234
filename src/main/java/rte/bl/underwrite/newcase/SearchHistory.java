/*
 * Constructing it only runs createTempFile, whose body is empty.
 */
package rte.bl.underwrite.newcase;

public class SearchHistory {

public SearchHistory() {
	super();
	createTempFile();
}
private void createTempFile(){}
}
