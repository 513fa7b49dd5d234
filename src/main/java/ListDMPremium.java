/*
 * Sums the premium field across each receipt control file, for records whose payDate begins with a
 * fixed four-character value. Each scan runs from key "9" under index 1. One total is printed per
 * file, labelled by the file's position in ctrlFile.
 */
import manit.M;
import manit.Masic;
import manit.Mrecord;

class ListDMPremium {
    public static void main(String[] args) {
        String[] ctrlFile = { "orctrl@receipt", "irctrl@receipt", };
        String no = "0";
        for (int i = 0; i < ctrlFile.length; i++) {
            // The total restarts at "0" for each file and is accumulated as a string with
            // M.addnum.
            String premium = "0";
            Mrecord ctrl = Masic.opens(ctrlFile[i]);
            ctrl.start(1);
            boolean res = ctrl.equalGreat("9");
             while (res) {
                 if (ctrl.get("payDate").substring(0, 4).compareTo("2555") == 0) {
                     premium = M.addnum(premium, ctrl.get("premium"));
                 }
                res = ctrl.next();
            }
            ctrl.close();
            System.out.println("prm : " + i + " " + premium);
        }

    }
}
