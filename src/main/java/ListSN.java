/*
 * For year args[0], opens the twelve monthly daily files, named by year plus month text set to
 * length 2 by M.setlen. It lists ordinary policies whose plan code is exactly "SN", numbered
 * across the whole year.
 */
import manit.M;
import manit.Masic;
import manit.Mrecord;

class ListSN {

    public static void main(String args[]) {
        int j = 0;
        System.out.println("yyyy = "+args[0]);
        for(int i = 1; i <= 12; i++) {
            Mrecord daily = Masic.opens("daily"+args[0]+M.setlen(M.itoc(i),2)+"@cunderwrite");
            boolean found;
            for(found=daily.first();found;found=daily.next()) {
                if(daily.get("policyType").charAt(0)!='O') continue;
                if(daily.get("planCode").compareTo("SN")!=0) continue;
                ++j;
                // Each line shows the running number, the policy number, and the year and month
                // joined with policyDate.
                System.out.println(""+j+":"+daily.get("policyNo")+":"+args[0]+M.setlen(M.itoc(i),2)+daily.get("policyDate"));
            }
            daily.close();
        }
        
    }
}
