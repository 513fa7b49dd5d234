/*
 * Builds a worksite sales summary as a Task. Policies from SearchWorksitePolicy are filtered by
 * factory or sales code. Only those whose nbapplication record carries a policy number other than
 * "00000000" are kept. Their counts, APE, premium and credit are totalled, split by purchaseType,
 * into temp (one row per key chosen by co) and into tempSum (one row per ordered plan type).
 * execute unpacks six strings and turns any exception into a Result with code -1. A filled report
 * returns temp's name, field names, sizes and tempSum's name.
 */
package rte.bl.underwrite.report.other;

import insure.PlanType;

import java.io.FileOutputStream;
import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import rte.bl.underwrite.TempMasicFile;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.underwrite.SummaryPlanType;

public class RteSearchFactoryReport implements Task {

    /**
     * fwsname, fsname and fperson serve getFactoryName and getSalesName; createReport must open
     * them before either helper runs.
     */
    Mrecord fwsname;
    Mrecord fsname;
    Mrecord fsale;
    Mrecord fperson;
    FileOutputStream fout;
    Result result;
    TempMasicFile temp;
    TempMasicFile tempSum;

    public RteSearchFactoryReport() {
    }

    /**
     * arg must be an Object[] of at least six Strings in the order yyyy, factory, sMonth, eMonth,
     * co, type.
     */
    public Result execute(Object arg) {
        result = null;
        try {
            Object[] o = (Object[]) arg;
            result = createReport((String) o[0],
                    (String) o[1],
                    (String) o[2],
                    (String) o[3],
                    (String) o[4],
                    (String) o[5]);
        } catch (Exception e) {
            result = new Result(e.getMessage(), -1);
        }
        return result;
    }

    public Result createReport(String yyyy, String factory, String sMonth,
            String eMonth, String co, String type) throws Exception {
        Vector vsid = new Vector();
        FileOutputStream fout = new FileOutputStream("summary_" + yyyy + ".txt");

        String[] s = new String[]{"factory", "factoryName", "salesID",
            "salesName", "num1", "ape1", "premium1", "credit1", "num2",
            "ape2", "premium2", "credit2", "spremium", "ppremium", "nextpay",
            "percent", "planCode", "type"};
        // Widths pair with the field names by position, e.g. factory 3, factoryName 150, salesID
        // 8, planCode 4, type 2.
        int[] SIZE = {3, 150, 8, 150, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 4, 2};
        temp = new TempMasicFile("rptbranch", s, SIZE);
        tempSum = new TempMasicFile("rptbranch", s, SIZE);
        // co picks the row key: '1' salesID then factory, '2' factory alone, anything else factory
        // then salesID; an empty co throws at charAt(0).
        String[] key = new String[]{"factory", "salesID",};
        String[] keySum = new String[]{"factory", "salesID", "planCode"};
        if (co.charAt(0) == '1') {
            key = new String[]{"salesID", "factory"};
            keySum = new String[]{"factory", "salesID", "planCode"};
        } else if (co.charAt(0) == '2') {
            key = new String[]{"factory"};
        }
        temp.keyField(true, true, key);
        // tempSum is keyed on type alone, so it holds one total row per ordered plan type whatever
        // co is.
        tempSum.keyField(true, true, new String[]{"type"});
        temp.buildTemp();
        tempSum.buildTemp();
        Mrecord news = CFile.opens("nbapplication@cbranch");
        Mrecord newsaleid = CFile.opens("nbinsured@cbranch");
        fwsname = CFile.opens("worksite@cbranch");
        fsname = CFile.opens("name@sales");
        fperson = CFile.opens("person@sales");
        // The sales name and person files use index 1 for the helper lookups.
        fsname.start(1);
        fperson.start(1);
        System.out.println("call SearchWorksitePolicy");
        TempFile tdata = new SearchWorksitePolicy(yyyy, sMonth, eMonth, type).getData();
        System.out.println("tdata file size = " + tdata.fileSize());
        for (boolean ok = tdata.first(); ok; ok = tdata.next()) {
            boolean cont = false;
            // "ALL" accepts every row; otherwise with co '2' the trimmed factory argument is
            // matched against scode, and for other co values against the factory field.
            if (!factory.equals("ALL")) {
                if (co.charAt(0) == '2') {
                    cont = tdata.get("scode").equals(factory.trim());
                    if (cont) {
                        System.out.println("scode : " + tdata.get("scode") + "  " + tdata.get("factory"));
                    }
                } else {
                    cont = tdata.get("factory").equals(factory.trim());
                }
            }
            if (factory.equals("ALL") || cont) {
                if (news.equal(tdata.get("tempPolicyNo"))) {
                    if (!news.get("policyNo").equals("00000000")) {
                        // The lookup string must join fields in the same order as the key set
                        // above, e.g. co '1' with scode "12345678" and factory "001" looks up
                        // "12345678001".
                        if (co.charAt(0) == '1') {
                            cont = temp.equal(tdata.get("scode") + tdata.get("factory"));
                        } else if (co.charAt(0) == '2') {
                            cont = temp.equal(tdata.get("factory"));
                        } else {
                            cont = temp.equal(tdata.get("factory") + tdata.get("scode"));
                        }

                        // A new row is cleared with set('0'), then gets its names and next-year
                        // premium and percent once; later policies for the same key only add to
                        // the totals.
                        if (!cont) {
                            temp.set('0');
                            temp.set("factory", tdata.get("factory"));
                            temp.set("factoryName", getFactoryName(tdata.get("factory")));
                            temp.set("salesID", tdata.get("scode"));
                            temp.set("salesName", getSalesName(tdata.get("scode")));
                            //.................... next Year
                            SearchPremiumNextYear npy = new SearchPremiumNextYear(yyyy + eMonth, tdata.get("factory"), tdata.get("scode"), "1");
                            temp.set("nextpay", npy.getNextPremium());
                            temp.set("percent", npy.getPercent());
                        }
                        // premium and ape differ only for mode '9' single-premium plans, where ape
                        // is 10% of the per-payment premium.
                        String premium = calPremium(news.get("mode"),
                                news.get("firstPay"),
                                news.get("totalPremium"));
                        String ape = calPremium(news.get("mode"),
                                news.get("firstPay"),
                                news.get("totalPremium"),
                                news.get("planCode"));
                        // Credit is the premium times the plan's performance percent divided by
                        // 100, e.g. 12000 at 50 gives 600000, then 6000.
                        String creditPercent = PlanType.calculatePerformance(news.get("planCode"));
                        String credit = M.multiply(premium, creditPercent, 0);
                        credit = M.divide(credit, "100", 0);
                        // purchaseType "0" feeds the *1 columns and any other value the *2
                        // columns.
                        if (tdata.get("purchaseType").equals("0")) {
                            temp.set("num1", M.addnum(temp.get("num1"), "1"));
                            temp.set("ape1", M.addnum(temp.get("ape1"), ape));
                            temp.set("premium1", M.addnum(temp.get("premium1"), news.get("totalPremium")));
                            temp.set("credit1", M.addnum(temp.get("credit1"), credit));
                        } else {
                            temp.set("num2", M.addnum(temp.get("num2"), "1"));
                            temp.set("ape2", M.addnum(temp.get("ape2"), ape));
                            temp.set("premium2", M.addnum(temp.get("premium2"), news.get("totalPremium")));
                            temp.set("credit2", M.addnum(temp.get("credit2"), credit));
                        }
                        // Each added policy overwrites planCode, so a row keeps the plan of the
                        // last policy counted.
                        temp.set("planCode", news.get("planCode"));
                        // cont still holds the temp lookup here; it is reused just below for
                        // tempSum.
                        if (!cont) {
                            temp.insert();
                        } else {
                            temp.update();
                        }
                        // The plan code is mapped to a plan type and then to its ordered type,
                        // which is tempSum's key.
                        String planType = SummaryPlanType.getPlanType(news.get("planCode"));
                        System.out.print("TYPE : " + planType);
                        planType = SummaryPlanType.getOderType(planType);
                        System.out.println("  " + planType);
                        //..... Summary Plan Type 
                        cont = tempSum.equal(planType);
                        if (!cont) {
                            tempSum.set('0');
                            tempSum.set("type", planType);
                        }
                        if (tdata.get("purchaseType").equals("0")) {
                            tempSum.set("num1", M.addnum(tempSum.get("num1"), "1"));
                            tempSum.set("ape1", M.addnum(tempSum.get("ape1"), ape));
                            tempSum.set("premium1", M.addnum(tempSum.get("premium1"), news.get("totalPremium")));
                            tempSum.set("credit1", M.addnum(tempSum.get("credit1"), credit));
                        } else {
                            tempSum.set("num2", M.addnum(tempSum.get("num2"), "1"));
                            tempSum.set("ape2", M.addnum(tempSum.get("ape2"), ape));
                            tempSum.set("premium2", M.addnum(tempSum.get("premium2"), news.get("totalPremium")));
                            tempSum.set("credit2", M.addnum(tempSum.get("credit2"), credit));
                        }
                        if (!cont) {
                            tempSum.insert();
                        } else {
                            tempSum.update();
                        }
                    }
                }
            } //.... factory
        } //.... for
        System.out.println("temp : " + temp.fileSize());
        System.out.println("tempSum : " + tempSum.fileSize());
        // An empty temp means no policy passed the filters and yields "No data!!!" with code 1.
        if (temp.fileSize() <= 0) {
            result = new Result("No data!!!", 1);
        } else {
            result = new Result(new Object[]{temp.name(), s, SIZE, tempSum.name()}, 0);
        }

        return result;
    } //....createReport

    /**
     * Returns an empty name when the person is not found. Otherwise it walks the name file forward
     * from that salesID while the salesID matches, so the last matching record's first and last
     * name wins.
     */
    String getSalesName(String code) {
        String name = "";
        if (fperson.equal(code)) {
            fsname.equal(fperson.get("salesID"));
            while (fsname.get("salesID").equals(fperson.get("salesID"))) {
                name = fsname.get("firstName") + " " + fsname.get("lastName");
                fsname.next();
            }
        }
        return name;
    } //....getSalesName

    /**
     * Trims the factory code and returns its worksite name, or "" when the worksite file has none.
     */
    String getFactoryName(String factory) {
        factory = factory.trim();
        if (fwsname.equal(factory)) {
            return fwsname.get("worksiteName");
        }
        return "";
    }

    /**
     * Spreads a multi-payment premium over firstPay payments when firstPay is above 1, then scales
     * it by mode: '0' times 12, '9' times 1, any other mode string used as the multiplier itself.
     * For example mode "0", firstPay "2" and premium "2000" give 1000 times 12, which is 12000.
     */
    String calPremium(String fmode, String firstPay, String premium) {
        String val = "0";
        if (M.ctoi(firstPay) > 1) {
            premium = M.divide(premium, firstPay, 0);
        }
        if (fmode.charAt(0) == '0') {
            fmode = "12";
        } else if (fmode.charAt(0) == '9') {
            fmode = "1";
        }
        return M.multiply(premium, fmode, 0);
    }

    /**
     * Works like the three-argument version, but mode '9' with a non-blank single-premium plan
     * returns 10% of the per-payment premium, e.g. 100000 gives 10000; a blank planCode falls back
     * to times 1.
     */
    String calPremium(String fmode, String firstPay, String premium, String planCode) {
        String val = "0";
        if (M.ctoi(firstPay) > 1) {
            premium = M.divide(premium, firstPay, 0);
        }
        if (fmode.charAt(0) == '0') {
            fmode = "12";
        } else if (fmode.charAt(0) == '9') {
            if (planCode.trim().length() != 0 && checkAPE(planCode)) {
                return M.multiply(premium, "0.10", 0);
            } else {
                fmode = "1";
            }
        }
        return M.multiply(premium, fmode, 0);
    }

    /**
     * True when PlanType reports the plan as single premium, ULIP single or UL single.
     */
    boolean checkAPE(String planCode) {
        System.out.println("planCode=" + planCode + " " + PlanType.isSinglePremiumPlan(planCode));
        return (PlanType.isSinglePremiumPlan(planCode)
                || PlanType.isULIPSingle(planCode)
                || PlanType.isULSingle(planCode));
    }
} //....RteSearchFactoryReport
