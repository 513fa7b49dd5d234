/*
 * Produces one CSV per day and policy prefix, listing DM applications dated that day together with
 * a premium figure. The constructor steps through each day from 25530901 to 25531231. For each of
 * the prefixes 90, 91 and 92 it first calls startSearch, which refills the shared temp file. It
 * then calls writeFile, which reads temp back, but only if temp is not empty. startSearch starts
 * at the dmapplication file of the month three months before the day. It keeps moving to the next
 * month's file for as long as Masic.fileStatus reports one. Because temp and dmapp are replaced on
 * every search, writeFile must follow the startSearch of the same day and prefix.
 */
package rte.bl.underwrite.directmarketing;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.PrintStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.bl.underwrite.TempMasicFile;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

public class ReportTaxDaily
{
    Mrecord dmmst;
    /**
     * dmapp is reassigned each time startSearch moves to a new monthly file.
     */
    Mrecord dmapp;
    Mrecord ordmast;
    Mrecord indmast;
    /**
     * Rebuilt by every startSearch call and then read by writeFile, so it only ever holds the most
     * recent day and prefix.
     */
    TempMasicFile temp;

    ReportTaxDaily()
        throws Exception
    {
        try
        {
            dmmst = CFile.opens("dmmaster@cunderwrite");
            ordmast = CFile.opens("ordmast@mstpolicy");
            indmast = CFile.opens("indmast@mstpolicy");
            
            // First day, written as yyyymmdd; day i is DateInfo.nextDay(sDate, i), so i = 0 gives
            // 25530901.
            String sDate = "25530901";
            
            int i = 0;
            // The prefixes double as plan selectors: writeFile maps 90 to ord, 91 to ind and 92 to
            // PA in the file name.
            String code[] = {
                "90", "91", "92"
            };
            do
            {
                String date = DateInfo.nextDay(sDate,i);
                // The loop ends at the first date M.cmps ranks above 25531231, so 25531231 is the
                // last day processed.
                if(M.cmps(date,"25531231") == 1)
                    break;
                String yyyy = date.substring(0, 4);
                String mm = date.substring(4, 6);
                String dd = date.substring(6, 8);
                
                for(int j = 0; j < code.length; j++)
                {
                    startSearch(yyyy, mm, dd, code[j]);
                    // Days and prefixes with no matching application produce no CSV at all.
                    if(temp.fileSize() > 0L)
                        writeFile(yyyy, mm, dd, code[j]);
                }

                i++;
            } while(true);
        }
        catch(Exception e)
        {
            // Any exception ends the whole day loop; files written for earlier days remain.
            System.out.println((new StringBuilder("err = ")).append(e).toString());
        }
    }

    private void startSearch(String yyyy, String mm, String dd, String code)
        throws Exception
    {
        String yymm = (new StringBuilder(String.valueOf(yyyy.substring(2, 4)))).append(mm).toString();
        // newDate is DateInfo.nextMonth of the day with an offset of -3. Its characters 2-3 and
        // 4-5 form yymm, e.g. a newDate of 25530715 gives "5307" and opens
        // dmapplication5307@cunderwrite.
        String newDate = DateInfo.nextMonth((new StringBuilder(String.valueOf(yyyy))).append(mm).append(dd).toString(), -3);
        yymm = (new StringBuilder(String.valueOf(newDate.substring(2, 4)))).append(newDate.substring(4, 6)).toString();
        dmapp = CFile.opens((new StringBuilder("dmapplication")).append(yymm).append("@cunderwrite").toString());
        dmapp.start(1);
        // The nine field widths line up with the values stored below; lifePremium is width 9,
        // matching the M.setlen(allPremium, 9) step.
        temp = new TempMasicFile("dmapp", new String[] {
            "policyNo", "firstName", "lastName", "planCode", "lifeSum", "lifePremium", "creditNo", "channelCode", "sex"
        }, new int[] {
            8, 30, 30, 4, 9, 9, 20, 3, 1
        });
        // policyNo and planCode are given as the temp key fields.
        temp.keyField(false, false, new String[] {
            "policyNo", "planCode"
        });
        temp.buildTemp();
        boolean getYear = true;
        // Positions at the first policyNo at or above the prefix; the inner loop stops once a
        // policyNo no longer starts with it.
        boolean ok = dmapp.equalGreat(code);
        String poli = "";
        String month = "";
        String year = "";
        String strMode = "0";
        while(getYear)
        {
            while(ok && dmapp.get("policyNo").substring(0, 2).equals(code)) 
            {
                // Prefix 92 records are matched on policyDate and the others on effectiveDate; a
                // record whose date does not match yyyymmdd under M.match(8, ...) is skipped.
                if(M.cmps("92", code) == 0)
                {
                    if(!M.match(8, dmapp.get("policyDate"), 0, (new StringBuilder(String.valueOf(yyyy))).append(mm).append(dd).toString(), 0) || !dmapp.get("policyNo").substring(0, 2).equals(code))
                    {
                        ok = dmapp.next();
                        continue;
                    }
                } else
                if(!M.match(8, dmapp.get("effectiveDate"), 0, (new StringBuilder(String.valueOf(yyyy))).append(mm).append(dd).toString(), 0) || !dmapp.get("policyNo").substring(0, 2).equals(code))
                {
                    ok = dmapp.next();
                    continue;
                }
                // Reset for every record so a previous record's "12" never carries over.
                strMode = "0";
                temp.set("policyNo", dmapp.get("policyNo"));
                temp.set("firstName", dmapp.get("firstName"));
                temp.set("lastName", dmapp.get("lastName"));
                temp.set("planCode", dmapp.get("planCode"));
                temp.set("lifeSum", dmapp.get("lifeSum"));
                // Mode 0 and any other value give "1". Mode 1 gives "12" when the trimmed plan is
                // DB or DC or DMUtility.dmIndPlan accepts it, and "1" otherwise.
                switch(M.ctoi(dmapp.get("mode")))
                {
                case 0:
                                        strMode = "1";
                                        break;
                case 1:
                    strMode = "1";
                    if(temp.get("planCode").trim().compareTo("DB") == 0 || temp.get("planCode").trim().compareTo("DC") == 0 || DMUtility.dmIndPlan(temp.get("planCode")))
                        strMode = "12";
                    break;
                default:
                    strMode = "1";
                    break;
                }
                String allPremium = "0";
                // The base premium is lifePremium plus riderPremium. For prefix 92 with a matching
                // indmast record, it is replaced by calPa using indmast's payPeriod.
                allPremium = M.addnum(dmapp.get("lifePremium"), dmapp.get("riderPremium"));
                if(M.cmps(dmapp.get("policyNo").substring(0, 2), "92") == 0)
                {
                    if(indmast.equal(dmapp.get("policyNo")))
                        allPremium = calPa(dmapp.get("policyNo"), indmast.get("payPeriod"));
                } else
                if(ordmast.equal(dmapp.get("policyNo")))
                    ;
                // Set to length 9 so the value fits the lifePremium temp field.
                allPremium = M.setlen(allPremium, 9);
                // Prefix 90 uses factor 1 from effectiveDate 25520625 on, and strMode before it.
                if(code.equals("90"))
                {
                    if(M.cmps(dmapp.get("effectiveDate"), "25520625") >= 0)
                        temp.set("lifePremium", M.multiply(allPremium, "1", 0));
                    else
                        temp.set("lifePremium", M.multiply(allPremium, strMode, 0));
                } else
                if(code.equals("91"))
                {
                    if(M.cmps(strMode, "12") == 0)
                        temp.set("lifePremium", M.multiply(allPremium, strMode, 0));
                    else
                    if(M.cmps(dmapp.get("mode"), "1") == 0)
                        temp.set("lifePremium", M.multiply(allPremium, "1", 0));
                    else
                        temp.set("lifePremium", M.multiply(allPremium, "2", 0));
                } else
                if(code.equals("92"))
                    if(M.cmps(dmapp.get("mode"), "1") == 0)
                        temp.set("lifePremium", M.subnum(M.multiply(allPremium, "12", 0), M.multiply(M.multiply(allPremium, "12", 0), "0.05", 0)));
                    else
                        temp.set("lifePremium", M.multiply(allPremium, "1", 0));
                temp.set("creditNo", dmapp.get("creditNo"));
                temp.set("channelCode", dmapp.get("channelCode"));
                temp.set("sex", dmapp.get("sex"));
                // One temp row is added for each record that passed the date and prefix tests.
                temp.insert();
                ok = dmapp.next();
            }
            // Moves yymm one month ahead: a month above "11" rolls to the next year's "01" (e.g.
            // "5312" becomes "5401"), otherwise only the month grows (e.g. "5310" becomes "5311").
            if(M.cmps(yymm.substring(2, 4), "11") > 0)
                yymm = (new StringBuilder(String.valueOf(M.setlen(M.itoc(M.ctoi(yymm.substring(0, 2)) + 1), 2)))).append("01").toString();
            else
                yymm = (new StringBuilder(String.valueOf(yymm.substring(0, 2)))).append(M.setlen(M.itoc(M.ctoi(yymm.substring(2, 4)) + 1), 2)).toString();
            int f = Masic.fileStatus((new StringBuilder("dmapplication")).append(yymm).append("@cunderwrite").toString());
            // A status above 1 is treated as the next monthly file being present, and the scan
            // continues in it. Otherwise the search ends, so it covers every consecutive monthly
            // file from three months back onward.
            if(f > 1)
            {
                dmapp = CFile.opens((new StringBuilder("dmapplication")).append(yymm).append("@cunderwrite").toString());
                dmapp.start(1);
                ok = dmapp.equalGreat(code);
            } else
            {
                getYear = false;
            }
        }

    }

    /**
     * Looks up the policy type for policyNo, then asks DMUtility.getMasterPremium for that type,
     * policy and payPeriod with the flag true, returning its result unchanged.
     */
    public String calPa(String policyNo, String payPeriod)
        throws Exception
    {
        String premium = "0";
        premium = DMUtility.getMasterPremium(DMUtility.getPolicyTypeByPolicy(policyNo), policyNo, payPeriod, true);
        return premium;
    }

    /**
     * Subtracts only the month digits, characters 4-5 of yyyymmdd, of eff from those of due; e.g.
     * 25530315 and 25530915 give 09 - 03 = 6. Years are ignored, so 25531115 to 25540215 gives 02
     * - 11 = -9.
     */
    public String calTotalPay(String eff, String due)
    {
        String monthEff = eff.substring(4, 6);
        String monthDue = due.substring(4, 6);
        return M.subnum(monthDue, monthEff);
    }

    private void writeFile(String yyyy, String mm, String dd, String code)
        throws Exception
    {
        String plan = "";
        if(code.equals("91"))
            plan = "ind";
        else
        if(code.equals("90"))
            plan = "ord";
        else
        if(code.equals("92"))
            plan = "PA";
        // The name is built from the day and plan, e.g. ReportTaxDaily25531015_ind.csv, relative
        // to the working directory.
        FileOutputStream fout = new FileOutputStream((new StringBuilder("ReportTaxDaily")).append(yyyy).append(mm).append(dd).append("_").append(plan).append(".csv").toString());
        BufferedOutputStream bout = new BufferedOutputStream(fout);
        PrintStream pout = new PrintStream(bout);
        // A fixed header of eight pipe-separated column labels, in the same order as the data
        // fields written below.
        String data = "\u0E25\u0E33\u0E14\u0E31\u0E1A|\u0E40\u0E25\u0E02\u0E17\u0E35\u0E48\u0E01\u0E23\u0E21\u0E18\u0E23\u0E23\u0E21\u0E4C|\u0E41\u0E1A\u0E1A|\u0E0A\u0E37\u0E48\u0E2D - \u0E19\u0E32\u0E21\u0E2A\u0E01\u0E38\u0E25|\u0E40\u0E25\u0E02\u0E17\u0E35\u0E48\u0E1A\u0E31\u0E15\u0E23\u0E40\u0E04\u0E23\u0E14\u0E34\u0E15|\u0E17\u0E38\u0E19\u0E1B\u0E23\u0E30\u0E01\u0E31\u0E19|\u0E40\u0E1A\u0E35\u0E49\u0E22\u0E23\u0E31\u0E1A\u0E08\u0E23\u0E34\u0E07|\u0E0A\u0E48\u0E2D\u0E07\u0E17\u0E32\u0E07|\n";
        fout.write(M.utos(data));
        int i = 0;
        for(boolean st = temp.first(); st; st = temp.next())
        {
            // Row numbers start at 1 for each file; the name column joins firstName and lastName
            // with two spaces.
            i++;
            data = (new StringBuilder(String.valueOf(i))).append("|").append(temp.get("policyNo")).append("|").append(temp.get("planCode")).append("|").append(temp.get("firstName")).append("  ").append(temp.get("lastName")).append("|").append(temp.get("creditNo")).append("|").append(temp.get("lifeSum")).append("|").append(temp.get("lifePremium")).append("|").append(temp.get("channelCode")).append("|").append("\n").toString();
            fout.write(M.utos(data));
        }

    }

    /**
     * Runs the whole report through the constructor; nothing else is needed.
     */
    public static void main(String args[])
        throws Exception
    {
        new ReportTaxDaily();
    }
}
