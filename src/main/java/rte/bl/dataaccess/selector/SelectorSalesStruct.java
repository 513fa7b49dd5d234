package rte.bl.dataaccess.selector;

import java.util.ArrayList;

import rte.bl.dataaccess.search.Where;

import utility.cfile.XTempList;

/** Joined selects over the sales structure tables (see SelectorUNW for the rules). */
public class SelectorSalesStruct
{
  public static XTempList leftJoint(ArrayList tables, Where where, ArrayList joins) throws Exception
  {
    // Gives the same result as SelectorUNW.leftJoint, since both call join with left true.
    return SelectorUNW.join(tables, where, joins, true);
  }

  public static XTempList oneToOneJoint(ArrayList tables, Where where, ArrayList joins) throws Exception
  {
    // Gives the same result as SelectorUNW.oneToOneJoint.
    return SelectorUNW.join(tables, where, joins, false);
  }
}
