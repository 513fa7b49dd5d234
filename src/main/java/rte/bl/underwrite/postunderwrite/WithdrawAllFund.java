/*
 * Withdraws every fund holding of a policy in one order. `result` reads the fund balances for the
 * RPP, RSP and TP premium types through `ULIP_AV` and turns each balance into an order row. It
 * then inserts a single withdraw order with a fixed transaction list and hands the returned order
 * number, with the job number, to `UnitlinkService`. The caller passes a String array of policy
 * number then job number, which `paramOK` checks only by type.
 */
package rte.bl.underwrite.postunderwrite;

import java.util.ArrayList;
import java.util.Iterator;

import layout.unitlink.accountvalue.SerieFundBalance;

import rte.Mrte;
import rte.bl.underwrite.servicerequest.external.UnitlinkService;

import utility.support.DateInfo;
import utility.unitlink.ULIP_AV;

public class WithdrawAllFund extends Mrte{

  public boolean paramOK(Object pm) {
    if( pm instanceof String[]) return true;
    else {
        return false;
    }
  }

  public Object result(Object pm) throws Exception {
    String[] pmu = (String[])pm;
    String policyNo = pmu[0];
    String jobNo = pmu[1];

    // Each order row holds premium type, series number, fund ID and fund units, in that order, as
    // read from one balance.
    ArrayList<String[]> orderList = new ArrayList<String[]>();
    ArrayList<String> transaction = new ArrayList<String>();
    transaction.add("UFLP");
    transaction.add(policyNo);
    transaction.add(policyNo);
    
    String[] premiumType = {"RPP","RSP","TP"};
    for (int i = 0; i < premiumType.length; i++) {
      
        ArrayList<SerieFundBalance> balList = ULIP_AV.getFundBalance(policyNo,premiumType[i]);
        Iterator<SerieFundBalance> it = balList.iterator();
        while (it.hasNext()) {
          SerieFundBalance blist = it.next();
          String[] order = new String[4];
          order[0] = blist.getPremiumType();
          order[1] = blist.getSeriesNo();
          order[2] = blist.getFundID();
          order[3] = blist.getFundUnit();
          orderList.add(order);
        }
    
    }
    System.out.println("Insert Withdraw All ");
    String orderNo = "";
    orderNo = ULIP_AV.insertWithdrawOrder(policyNo, "U", orderList, transaction,DateInfo.sysDate());
    System.out.println("Insert Withdraw All order " + orderNo);

    UnitlinkService unitlink = new UnitlinkService();
    // This call must come after the insert, because it needs the order number that the insert
    // returned.
    unitlink.investmentOrderData(orderNo,policyNo ,jobNo);
    System.out.println("Finish From WithdrwAllFund -"+orderNo);
    return orderNo;
  }
  
  public static void main(String[] args) {
    try
    {
      WithdrawAllFund wf = new WithdrawAllFund();
      wf.result(new String[]{args[0],"17"});
    }catch(Exception ex) {
      System.out.println("Error - "+ex.getMessage());
    }
  }
  
}
