package utility.cimb.excel;

/**
 * DailyByBranchFormat of package utility.cimb.excel: the members the program calls. The callers show no rule for the values,
 * so each answers an empty value (blank text, false, zero, an empty list) until its data source is known.
 */
public class DailyByBranchFormat {

	public String getFormat(String a0)
	{
		return "";
	}
}
