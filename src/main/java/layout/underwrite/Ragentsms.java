/*
 * Declares the layout of an agentsms record: a policyNo, then code and name fields for unit,
 * division, department, region, agent and senior, making 14 text fields whose widths add up to 348
 * characters.
 */
package layout.underwrite;

import layout.LRecord;

/**
 * Record layout of agentsms@unwagent (fields and lengths as in its catalog layout).
 */
public class Ragentsms extends LRecord
{
  public void defineLayout()
  {
    field("policyNo", 'T', 8);
    field("unitCode", 'T', 20);
    field("unitName", 'T', 30);
    field("divisionCode", 'T', 20);
    field("divisionName", 'T', 30);
    field("departCode", 'T', 20);
    field("agentCode", 'T', 20);
    field("regionCode", 'T', 20);
    field("originBranch", 'T', 30);
    field("agentName", 'T', 30);
    field("departName", 'T', 30);
    field("regionName", 'T', 30);
    // seniorCode is 30 wide, while every other code field here is 20 wide.
    field("seniorCode", 'T', 30);
    field("seniorName", 'T', 30);
  }
}
