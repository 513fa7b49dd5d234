/*
 * Resolves a sales ID, structure ID or branch code to a market-line code by walking a
 * sales-structure hierarchy upward until a parent ID starting with 'N' is found. result chooses
 * the starting point from its argument and sets the working date. The search methods share that
 * date and cyymm, and each one picks either the current structure table or a monthly snapshot
 * before querying. searchFromSalesID and searchFromBranch only find a starting structure ID and
 * pass it to searchFromStrid, which does the walk and the mapping.
 */
package rte.bl.underwrite.urte;

import manit.M;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.SalesStructureData;
import rte.bl.underwrite.datarequest.external.SelectStrYYMMSales;
import rte.bl.underwrite.datarequest.external.SelectStructSales;

import utility.cfile.XTempList;
import utility.support.DateInfo;

public class GetMarketLine extends MrteUsr
{
    /**
     * date is the working date and cyymm is chars 2..5 of the submit date. result sets both on
     * every call; an array argument then overwrites date but not cyymm, so the searches compare
     * the requested month with the submit month.
     */
    private String date, cyymm;
    SalesStructureData sales;
    
    public static void main(String[] a) throws Exception
    {
        GetMarketLine giver = new GetMarketLine();
        String line = null;
        line = (a.length==1)? giver.result(a[0]).toString()
                            : giver.result(a).toString();
        System.out.println("Line : " + line);
    }

    public boolean paramOK(Object obj) { 
            return obj instanceof String || CheckParam.checkStringArray(obj, 0);
    }

    @Override
    public Object result(Object obj) throws Exception 
    {
        sales = new SalesStructureData();
        String salesID = null, branch = null;
        date = DateInfo.getSubmitDate(false, DateInfo.sysDate()); 
        cyymm = date.substring(2, 6);
        if(obj instanceof String)
        {
            salesID = obj.toString();
            // A 10-character string is treated as a sales ID; any other length is a structure ID
            // suffix and gets "B" prepended.
            if(salesID.length() == 10) {
                branch = searchFromSalesID(salesID);
            } else {
                branch = searchFromStrid("B" + salesID);
            }
        } else { 
            String [] a = (String []) obj;
            System.out.println("No Of arg : " + a.length);
            for(int i=0; i<a.length; i++) {
                System.out.println(i+" "+ a[i]);
            }
            date = a[0];
            if(a.length == 2) { // salesid or strid
                if(a[1].length() == 10)
                    branch = searchFromSalesID(a[1]);
                else
                    branch = searchFromStrid("B"+a[1]);
            } else { // year, branch, strid 
                // With three or more elements, a non-empty a[2] is used as a full structure ID
                // with no "B" prefix; otherwise a[1] is looked up as a branch code.
                if(a[2].length() > 0)
                    branch = searchFromStrid(a[2]);
                else
                    branch = searchFromBranch(a[1]);
            }
        }
        return branch;
    }

    private void openStructFile() throws Exception
    {
    }

    private String searchFromSalesID(String salesID) throws Exception
    {
        // Sales IDs starting with 'C' map straight to "HH" without any lookup.
        if(salesID.charAt(0) == 'C')
            return "HH";
        String yymm = date.substring(2,6);
        XTempList temp = null;
        String strid = null;
        String aa = "str" + yymm;
        SelectStructSales ffstr = new SelectStructSales();
        SelectStrYYMMSales fsYYMM =  new SelectStrYYMMSales();
        // Uses the current struct table when M.itis(yymm, '0') holds or yymm is not before cyymm,
        // and the strYYMM snapshot for older months; the other two searches use the same test.
        if(M.itis(yymm, '0') || M.cmps(yymm, cyymm) >= 0)
        {
            // open struct@sales
            System.out.println("Open struct@sales"); 
            temp = ffstr.selectBySalesID(salesID);
        } else {
            // open strYYMM@sales
            System.out.println("Open strYYMM@sales"); 
            temp = fsYYMM.selectBySalesID(yymm, salesID);
        }
        // Keeps the parentStrid of the last row whose strid starts with a character up to 'L'. If
        // no row qualifies, strid stays null and searchFromStrid returns null.
        for(boolean ok = temp.first(); ok; ok = temp.next()){
            if(temp.get("strid").charAt(0) <= 'L')
                strid = temp.get("parentStrid");
        }
        return searchFromStrid(strid);
    }

    private String searchFromStrid(String strid) throws Exception 
    {
        System.out.println("searchFromStrid");
        boolean ok = false;
        XTempList temp = null;
        String yymm = date.substring(2,6)  , 
               aa = "str" + yymm;
        SelectStructSales ffstr =
            new SelectStructSales();
        SelectStrYYMMSales fsYYMM = new SelectStrYYMMSales();  
        if(strid == null) return null;
        if(M.itis(yymm, '0') || M.cmps(yymm, cyymm) >= 0)
        {    
            // open struct@sales
            System.out.println("Open struct@sales"); 
            temp = ffstr.selectStartWithStrID(strid);
        } else {
            // open strYYMM@sales
            System.out.println("Open strYYMM@sales"); 
            temp = fsYYMM.selectStartWithStrID(yymm, strid);
        }
        ok = temp.first();
        // Each pass reads the first row whose strid starts with the current ID, then either maps
        // an 'N' parent or moves up to that parent. The loop returns null once a lookup finds no
        // row.
        while(ok)
        {
            System.out.println("ddd - "+ temp.get("strid") + " " +
                    temp.get("parentStrid"));
            if(temp.get("parentStrid").charAt(0) == 'N')
            {
                String codeN = temp.get("parentStrid");
                System.out.println("codeN - " + codeN);
                boolean foundit = false;
                // These five codes are returned unchanged. Other 'N' codes are built from chars
                // 2..3 (for example "15" from "N215A"), passed with "10" through M.subnum and
                // M.edits, and prefixed with "M" when char 1 is '2'; char 1 '8' gives "C88"
                // instead.
                String [] n = {"N198A", "N299A", "N199A", "N197A", "N196A"};
                for(int where = 0; !foundit && where < n.length; where++) {
                    foundit = n[where].compareTo(codeN.trim()) == 0;
                    if(foundit) return n[where];
                }
                if(codeN.charAt(1) == '2')
                    return "M" + M.edits(M.subnum(codeN.substring(2,4), "10"));
                if(codeN.charAt(1) == '8')
                    return "C88";
                else
                    return M.edits(M.subnum(codeN.substring(2,4), "10"));
            }
            // walk up to the parent structure
            String a = temp.get("parentStrid");
            if(M.itis(yymm, '0') || M.cmps(yymm, cyymm) >= 0)
            {
                temp = ffstr.selectStartWithStrID(a);
            } else {
                temp = fsYYMM.selectStartWithStrID(yymm, a);
            }
            ok = temp.first();
        }
        return null;
    }

    private String searchFromBranch(String branch) throws Exception 
    {
        String strid = null;
        System.out.println("searchFromBranch");
        String yymm = date.substring(2,6)  , 
               aa = "str" + yymm;
        SelectStructSales ffstr =
            new SelectStructSales();
        SelectStrYYMMSales fsYYMM =  new SelectStrYYMMSales();
        XTempList temp = null;
        if(M.itis(yymm, '0') || M.cmps(yymm, cyymm) >= 0)
        {
            // open struct@sales
            System.out.println("Open struct@sales"); 
            temp = ffstr.selectBybranchCode(branch);
        } else {
            // open strYYMM@sales
            System.out.println("Open strYYMM@sales"); 
            temp = fsYYMM.selectBybranchCode(yymm, branch);
        }
            
        for(boolean ok = temp.first(); ok; ok = temp.next()){
            // Takes the first row whose parentStrid starts with 'D' and has no 'C' at index 9.
            // When none matches, strid stays null and the result is null.
            if(temp.get("parentStrid").charAt(0) == 'D' &&
                 temp.get("parentStrid").charAt(9) != 'C'){
                strid = temp.get("parentStrid");
                break;
            }
        }
        return searchFromStrid(strid);
    }
}
