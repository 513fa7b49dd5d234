/*
 * Finds the first structure ID starting with "L" above a sales ID or branch by following
 * parentStrid links in the sales structure tables. The constructor records the current submit
 * month in cyymm. Months at or after cyymm read the "struct" table, and earlier months read the
 * monthly table "str" + yymm. Each lookup returns an empty string when no "L" ID is reached.
 */
package rte.bl.underwrite.urte;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.DateFnc;

public class GetLcode {

    /**
     * Four characters taken from positions 2 to 5 of the current submit date, compared against
     * each request's month.
     */
    private String cyymm;

    public GetLcode() throws Exception{
        String sdate = DateInfo.sysDate();
        String subDate = DateInfo.getSubmitDate(false, sdate);
        cyymm = subDate.substring(2,6);
    }

    public static void main(String[] args) throws Exception{
        new GetLcode().getCode(args[0], args[1]);
    }

    public String getBySalesID(String submitDate, String saleId ) throws Exception{

        String yymm = DateInfo.getSubmitDate(false, submitDate).substring(2,6);

        // M.cmps decides the table: a month not before cyymm uses the live "struct" table,
        // otherwise the monthly table "str" + yymm.
        String sReq = M.cmps(yymm, cyymm) >= 0 ? "struct" : "str" + yymm;

        // An all-zero month gives an empty result before any table is opened.
        if(M.itis(yymm, '0')) return "";

        Mrecord sales = CFile.opens("sales", sReq);

        // Index 1 is searched by salesID; each record for that sales ID is checked, and its own
        // strid or its parent is returned if it starts with "L".
        sales.start(1);
        boolean found = sales.equal(saleId);
        String str = "";
        while(found && sales.get("salesID").compareTo(saleId) == 0){
            if(sales.get("strid").startsWith("L")) return sales.get("strid");
            if(sales.get("parentStrid").startsWith("L")) return sales.get("parentStrid");
            str = sales.get("parentStrid");

            found = sales.next();
        }

        // Index 0 is searched by strid; the climb starts from the last parentStrid seen and moves
        // one parent per step until an "L" parent is found or equal fails.
        sales.start(0);
        while(sales.equal(str)){
            if(sales.get("parentStrid").startsWith("L"))
                return sales.get("parentStrid");

            str = sales.get("parentStrid");
        }
        return "";
    }
    /**
     * Same two-stage climb as the dated overload, but always on the "struct" table, with no month
     * check.
     */
    public String getBySalesID(String saleId ) throws Exception{
        Mrecord sales = CFile.opens("sales", "struct");
        sales.start(1);
        boolean found = sales.equal(saleId);
        String str = "";
        while(found && sales.get("salesID").compareTo(saleId) == 0){
            if(sales.get("strid").startsWith("L")) return sales.get("strid");
            if(sales.get("parentStrid").startsWith("L")) return sales.get("parentStrid");
            str = sales.get("parentStrid");

            found = sales.next();
        }

        sales.start(0);
        while(sales.equal(str)){
            if(sales.get("parentStrid").startsWith("L"))
                return sales.get("parentStrid");

            str = sales.get("parentStrid");
        }
        return "";
    }

    /**
     * Unlike getBySalesID, the month is cut directly from characters 2 to 5 of submitDate without
     * DateInfo.getSubmitDate.
     */
    public String getCode(String submitDate, String branch) throws Exception{
        String yymm = submitDate.substring(2,6);
        String sReq = M.cmps(yymm, cyymm) >= 0 ? "struct" : "str" + yymm;

        if(M.itis(yymm, '0')) return "";

        Mrecord sales = CFile.opens("sales", sReq);
        // The climb starts from the branch structure ID, "B" followed by the branch code.
        String str = "B" + branch;

        // equalGreat plus the prefix check accepts any strid beginning with str. Each step moves
        // to the parent until an "L" parent is returned or no match remains.
        while( sales.equalGreat(str) && sales.get("strid").startsWith(str)){

            if(sales.get("parentStrid").startsWith("L"))
                return sales.get("parentStrid");
            str = sales.get("parentStrid");
         }



         // If no "L" was found, the search repeats on the table "str" + DateFnc.decMonth, applied
         // to cyymm when "struct" was used and to yymm otherwise.
         if(sReq.compareTo("struct") == 0)
            sReq = "str" + DateFnc.decMonth(cyymm) ;
         else
            sReq = "str" + DateFnc.decMonth(yymm);



        sales = CFile.opens("sales", sReq);
        // The second climb resumes from the last parent reached above, not from the branch ID.
        while( sales.equalGreat(str) && sales.get("strid").startsWith(str)){

            if(sales.get("parentStrid").startsWith("L"))
                 return sales.get("parentStrid");
            str = sales.get("parentStrid");
         }
        return "";
    }
}
