/*
 * Given a branch code, looks up its portbook record, then lists every branch that shares its
 * region code. The result starts with regionCode, isRegionBranch and whichUnderwrt, followed by
 * the branches; for example, a region of two branches gives five strings.
 */
package rte.bl.underwrite.ul;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class RteRegionInfo extends Mrte{

  public boolean paramOK(Object param){ return param instanceof String; }
  

  public Object result(Object param)throws Exception{
    String branch = param.toString();
    String regionName,regionCode;
    String toDir;
    Vector branches = new Vector();
    Mrecord region = CFile.opens("cunderwrite","portbook");    
    // When no portbook record matches the branch, exit is called with a fixed message.
    if(!region.equal(branch)) exit(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e3\u00b9\u00e1\u00bf\u00e9\u00c1 portbook"));

    regionCode = region.get("regionCode");
    regionName = region.get("isRegionBranch");
    toDir = region.get("whichUnderwrt");
    
    region.start(1);
    // Switches to key 1 and collects branches while regionCode still matches; the requested branch
    // is included.
    for(boolean readflag = region.equal(regionCode); readflag && region.get("regionCode").compareTo(regionCode) == 0; readflag = region.next()) branches.add(region.get("branch"));


    String[] result = new String[branches.size()+3];
    result[0] = regionCode;
    result[1] = regionName;
    result[2] = toDir;
    for(int i=0;i<branches.size();i++) result[i+3] = branches.get(i).toString();
    return result;
  }

}
