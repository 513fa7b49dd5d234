/*
 * Counts pending documents for one region into a 24 by 15 int matrix, with rows for plan groups
 * and columns for document flags. result first tallies the three policy queues, then for region
 * 001 adds printord and printordx, and when the region is not a laser branch adds rekpfile and
 * hdcard_replace counts. main prints every nonzero cell as row, column and count.
 */
package rte.bl.underwrite.policy;

import insure.PlanType;

import java.util.Vector;

import manit.Mrecord;

import rte.Mrte;
import rte.bl.underwrite.urte.GetMainBranch;
import rte.bl.underwrite.urte.GetSubBranch;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.PolicyFnc;
import utility.underwrite.policy.DocumentType;

public class PcPendingJob extends Mrte {
  public static void main(String[] args) throws Exception {
    int[][] obj = (int[][])new PcPendingJob().result(args[0]);
    for(int x = 0; x < obj.length; x++){
      for(int y = 0; y < obj[x].length; y++){
        if(obj[x][y] > 0) System.out.println(x+" "+y+" "+obj[x][y]);
      }
    }
  }
  public boolean paramOK(Object paramObj) {
    return (paramObj instanceof String);
  }
  public Object result(Object paramObj) throws Exception {
    String queue;
    String branch;
    String regionCode = paramObj.toString();
    String today = DateInfo.sysDate();
    new DocumentType();
    // Rows 0, 1 and 2 hold the o, i and p queues, row 4 holds rekpfile counts, row 9 holds
    // hdcard_replace counts, and each column is one flag.
    int[][] obj = new int[24][15];
    for(int i=0;i<obj.length;i++){
      int j=0;
      while(j<obj[i].length) obj[i][j++] = 0;
    }
    String[] plan = new String[]{"o","i","p"};
    for(int p=0;p<plan.length;p++){
      int x = p==0 ? 0 : p==1 ? 1 : 2;
      queue = "polqueue"+plan[p];
      Mrecord q = CFile.opens("cunderwrite",queue);
      // The scan starts at the first key equal to or after the region code and ends at the first
      // row from another region.
      for(boolean next = q.equalGreat(regionCode); next; next = q.next()){
        if(q.get("regionCode").compareTo(regionCode)!=0) break;
        if(q.get("policyFlag").compareTo("1")==0) obj[x][2]++;
        if(q.get("cashFlag").compareTo("1")==0) obj[x][4]++;
        if(q.get("cardFlag").compareTo("1")==0) obj[x][5]++;
        if(q.get("insuredFlag").compareTo("1")==0) obj[x][7]++;
        if(q.get("endorseFlag").compareTo("1")==0) obj[x][3]++;
        if(q.get("taxFlag").compareTo("1")==0) obj[x][6]++;
      }
    }
    if(regionCode.compareTo("001")==0){
      Mrecord ord = CFile.opens("cunderwrite","printord");
      for(boolean next = ord.first(); next; next = ord.next()){
        // Industrial plans count in row 1, others in row 0, and Islam plans are skipped.
        int x = PlanType.isIndustrialPlan(ord.get("planCode")) ? 1
         : PlanType.isIslamPlan(ord.get("planCode")) ? 3 : 0;
        if(x==3) continue;
        if(ord.get("policyFlag").compareTo("1")==0) obj[x][2]++;
        if(ord.get("cardFlag").compareTo("1")==0) obj[x][5]++;
        // cvFlag is added to column 4, the same column the queues use for cashFlag.
        if(ord.get("cvFlag").compareTo("1")==0) obj[x][4]++;
      }
      Mrecord ordx = CFile.opens("cunderwrite","printordx");
      for(boolean next = ordx.first(); next; next = ordx.next()){
        int x = PlanType.isIndustrialPlan(ordx.get("planCode")) ? 1
         : PlanType.isIslamPlan(ordx.get("planCode")) ? 3 : 0;
        if(x==3) continue;
        // printordx policy flags go to column 11 rather than column 2.
        if(ordx.get("policyFlag").compareTo("1")==0) obj[x][11]++;
        if(ordx.get("cardFlag").compareTo("1")==0) obj[x][5]++;
        if(ordx.get("cvFlag").compareTo("1")==0) obj[x][4]++;
      }
    }
    // CNT and 001 count as laser branches; for other regions IsLaserBranch decides using today's
    // date.
    boolean chk = (regionCode.compareTo("CNT")==0 || regionCode.compareTo("001")==0) ? true :
        new IsLaserBranch().isLaserBranch(regionCode,today);
    String mainBranch = regionCode.compareTo("CNT")==0 ? "CNT" : new GetMainBranch().getMainBranch(regionCode);
    System.out.println("chk==>"+chk+" "+mainBranch);
    Vector subBranch;
    if(regionCode.compareTo("P99")==0 || regionCode.compareTo("CNT")==0) subBranch = new Vector();
    else subBranch = new GetSubBranch().getSubBranch(regionCode);
    Mrecord laserPQueue = CFile.opens("cunderwrite","laser_printqueue");
    laserPQueue.start(1);
    // Inside this block chk is always false, so the chk ternaries below always choose columns 2
    // and 6.
    if(!chk && regionCode.compareTo("CNT")!=0){
      Mrecord rekpFile = CFile.opens("cunderwrite","rekpfile");
      rekpFile.start(2);
      for(int i=0;i<subBranch.size();i++){
        branch = subBranch.get(i).toString();
        for(boolean next = rekpFile.great(branch); next; next = rekpFile.next()){
          if(rekpFile.get("branch").compareTo(branch)!=0) break;
          // Reserve characters 0, 1 and 2 are read as flags, so the renewed reserve string must
          // hold at least three characters.
          String reserve = PolicyFnc.getRenewReserve(rekpFile.get("reserve"));
          if(reserve.charAt(0)=='1') obj[4][chk ? 0 : 2]++;
          if(reserve.charAt(1)=='1') obj[4][7]++;
          if(reserve.charAt(2)=='1'){
            if(PlanType.isGratefulPlan(rekpFile.get("planCode")))
              obj[4][chk ? 1 : 6]++;
          }
        }
      }
      Mrecord dummy = CFile.opens("cunderwrite","hdcard_replace");
      dummy.start(3);
      for(boolean next = dummy.equal(mainBranch+"N"); next; next = dummy.next()){
        if(dummy.get("portBranch").compareTo(mainBranch)!=0 ||
          dummy.get("status").compareTo("N")!=0) break;
        // Policies starting with 8 are counted in column 9 and all others in column 8.
        if(dummy.get("policyNo").startsWith("8"))
          obj[9][9]++;
        else obj[9][8]++;
      }
    }
    return obj;
  }
}
