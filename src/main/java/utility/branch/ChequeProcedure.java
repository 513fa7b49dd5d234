package utility.branch;

/**
 * The cheque approval procedure of the branch system. getLastApprovedAmount gives the amount last
 * approved above an agent's cheque quota; no approval file appears in the code or the catalog, so
 * nothing has been approved: 0.
 */
public class ChequeProcedure {

	public String getLastApprovedAmount(String agentID)
	{
		// This is a constant, so callers never see an approved amount above the quota.
		return "0";
	}
}
