package layout.underwrite;

import layout.LRecord;

/**
 * Record layout of dmtsrstruct@cunderwrite (fields and lengths as in its catalog layout).
 */
public class Rdmtsrstruct extends LRecord
{
  public void defineLayout()
  {
    field("agentCode", 'T', 8);
    field("positionCode", 'T', 2);
    // parentAgentCode is 8 characters, the same length as agentCode.
    field("parentAgentCode", 'T', 8);
    field("channelCode", 'T', 3);
    field("opCode", 'T', 2);
  }
}
