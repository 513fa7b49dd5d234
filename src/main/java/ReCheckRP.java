/*
 * Takes a policy number as the only argument and prints the first RP number found for it in orctrl
 * under index 1. It then calls UpdateRP for that policy, passing true only when appln0000 holds
 * the key "S" plus the number.
 */
import manit.Masic;
import manit.Mrecord;

import rte.bl.underwrite.master.UpdateRP;

/**
  * แสดง RP แรกของกรมธรรม์ แล้ว update RP ตาม policyNo
  */

class ReCheckRP {

  public static void main(String[] args) {

    try {
        Mrecord appln = Masic.opens("appln0000@cunderwrite");
        Mrecord receipt = Masic.opens("orctrl@receipt");
        receipt.start(1);
        UpdateRP updater = new UpdateRP();

        String flag = "N";
        if (appln.equal("S"+args[0])) flag = "S";
        if (receipt.equal(args[0])) System.out.println("FIRST RP  = " + receipt.get("rpNo"));
        updater.updateByPolicyNo(args[0], flag.charAt(0) == 'S');
    }
    catch (Exception e) {
      System.out.println("Error - "+e.getMessage());
    }

  }
}
