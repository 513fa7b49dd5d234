/*
 * Counts the daily rows for period args[0] that are not policy type 'R' and whose application, in
 * the appln file for the row's yymm, has a class starting with 'S'. It prints progress every 10000
 * rows and then the total.
 */
import manit.Masic;
import manit.Mrecord;

class ListSClass {
    public static void main(String args[]) {
        Mrecord daily = Masic.opens("daily"+args[0]+"@cunderwrite");
        boolean found;
        Mrecord appln;
        int row = 0, countS = 0;
        for(found=daily.first();found;found=daily.next()) {
            row++;
            // The progress count includes skipped 'R' rows.
            if(row>0&&(row%10000)==0) System.out.println(row);
            if(daily.get("policyType").charAt(0)=='R') continue;
            appln = Masic.opens("appln"+daily.get("yymm")+"@cunderwrite");
            if(appln.equal(daily.get("applicationNo")) && appln.get("class").charAt(0)=='S') {
                ++countS;
            }
            appln.close();
        }
        daily.close();
        System.out.println(""+args[0]+" --> "+countS);
        
    }

}
