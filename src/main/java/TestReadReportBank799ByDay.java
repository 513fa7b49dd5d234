/*
 * Writes a colon-separated file of branch 799 applications on BI01, BE01 or BW01 whose recordDate
 * equals the given value. Each line holds the branch name, insured, plan, rider sum and premium,
 * pay date and checker messages. main passes args[0] to the constructor, which runs readNbapp at
 * once. readNbapp scans applications on key 4, gathers rider rows, looks up the insured and
 * distributor, and calls checkForBranch. checkForBranch asks a remote rule service and hands the
 * grouped results to message, which fills the shared vreturn field that readNbapp reads when it
 * writes the line.
 */
import java.io.FileOutputStream;
import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;

import utility.prename.Prename;
import utility.rteutility.PublicRte;
import utility.support.CText;

public class TestReadReportBank799ByDay
{

    public static void main(String args[])
    {
        new TestReadReportBank799ByDay(args[0]);
    }
    
    /**
     * Table handles opened in readNbapp and kept as fields. getBranchName opens its own
     * distributor handle instead of using dis.
     */
    Mrecord nbapp;
    Mrecord nbins;
    Mrecord dis;
    Mrecord nbrider;
    Mrecord nbnew;
    
    TestReadReportBank799ByDay(String recordDate)
    {
        readNbapp(recordDate);
    }

    String yyyymmdd = "25570508";
    int count = 0;
    
    /**
     * Holds the checker messages for the current application. It is cleared before each
     * application is checked.
     */
    Vector vreturn;
    /**
     * The variables below are shared by every application in the run. The insured, ID and branch
     * values are cleared for each matched application.
     */
    public void readNbapp(String recordDate)
    {
        FileOutputStream out;
        try
        {

            String date = recordDate;
            String yyyy = date.substring(0,6);
            String tempPolicyNo = "";
            String policyData   = "";
            String insuredName  = "";
            String idNo         = "";
            String planCode     = "";
            String lifeSum      = "";
            String lifePremium  = "";
            String payDate      = "";
            String dueDate      = "";
            String salesID      = "";
            String branch       = "";
            String branchName   = "";
            String branchCode   = "";
            String planName     = "";
            String policyDate   = "";
            String address1     = "";
            String address2     = "";
            String religion     = "";
            String[] addresses = { "", "" }; 
            
            nbapp   = Masic.opens("nbapplication@cbranch");
            // Key index 4 is positioned at "799"; the scan stops at the first application of another
            // branch and filters by recordDate and plan.
            nbapp.start(4);
            nbins = Masic.opens("nbinsured@cbranch");
            dis     = Masic.opens("distributor@cunderwrite");
            nbrider = Masic.opens("nbrider@cbranch");
            nbnew   = Masic.opens("nbnewappfield@cbranch");
            
            out = new FileOutputStream("TEST" + recordDate + ".csv");
            // This local count hides the field of the same name. It starts at 1 and grows for
            // every application scanned, matched or not, so the COUNT line shows the scan
            // position: a match found third in the scan prints 3.
            int count = 1;
            // hasBranch is not reset per application. When nbins.equal fails, it keeps the
            // previous application's result, which is then printed again.
            boolean hasBranch = false;
            String messages = "";
            boolean b = nbapp.equalGreat("799"); 
            while (b && nbapp.get("caseOwnerBranch").compareTo("799") == 0)
            {
                String sum = "";
                String premium = "";
                if (nbapp.get("recordDate").compareTo(recordDate) == 0 && 
                   (nbapp.get("planCode").compareTo("BI01") == 0 
                        || nbapp.get("planCode").compareTo("BE01") == 0 
                        || nbapp.get("planCode").compareTo("BW01") == 0))
                {
                    tempPolicyNo = nbapp.get("tempPolicyNo");
                    // Nulling vreturn lets the later null test tell whether checkForBranch added
                    // any message for this application.
                    insuredName = ""; idNo = ""; branchName = ""; branch = ""; vreturn = null;
                    String salesId = nbapp.get("salesID");
                    if (nbnew.equal(tempPolicyNo))
                    { religion = nbnew.get("religion"); }
                    
                    // Rider rows are read from the first key at or after tempPolicyNo until a row
                    // carries another tempPolicyNo. Among rows whose contract equals the M.stou
                    // string, sum keeps the last row's value, and premium is folded through
                    // M.addnum starting from an empty string. With no such row, both stay empty.
                    boolean c = nbrider.equalGreat(tempPolicyNo);
                    while (c)
                    {
                        if (nbrider.get("tempPolicyNo").compareTo(tempPolicyNo) == 0)
                        {
                            if (nbrider.get("contract").equals(M.stou("\u00aa\u00c7")))
                            {
                                sum = nbrider.get("sum");
                                premium = M.addnum(premium, nbrider.get("premium"));                            
                            }
                        }
                        else
                        {
                            break;
                        }
                        c = nbrider.next();
                    }
                    // The distributor lookup and the rule check run only when the insured row
                    // exists. Otherwise branchName stays empty and no messages are added.
                    if (nbins.equal(tempPolicyNo))
                    {
                        insuredName = Prename.getAbb(nbins.get("preName")) + " " + nbins.get("firstName").trim() + " " + nbins.get("lastName").trim();
                        idNo = nbins.get("idNo");
                        
                        if (dis.equal(salesId))
                        {
                            String parentStrID = dis.get("parentStrID");
                            String agentName = dis.get("preName").trim() + " " + 
                                               dis.get("firstName").trim() + " " + 
                                               dis.get("lastName").trim();
                            branchName = getBranchName(parentStrID); 
                            // Characters 7 to 9 of parentStrID. A shorter ID throws here, and the
                            // catch ends the run.
                            branch = parentStrID.substring(6, 9);
                            String officerNo = dis.get("employeeID");
                        }
                        hasBranch = checkForBranch(nbapp.get("tempPolicyNo"));
                    }
                    // planName is not cleared per application, but the outer filter guarantees
                    // that one of these three branches sets it.
                    if (nbapp.get("planCode").compareTo("BI01") == 0)
                    { planName = M.stou("\u00e0\u00b5\u00d2\u00bf\u00d5\u00ea\u00b4\u00c3\u00ec 10/5"); }
                    else if (nbapp.get("planCode").compareTo("BE01") == 0)
                    { planName = M.stou("\u00b5\u00d0\u00ce\u00ec\u00ab\u00d5\u00b9 20/20"); }
                    else if (nbapp.get("planCode").compareTo("BW01") == 0)
                    { planName = M.stou("\u00cd\u00d2\u00c1\u00d2\u00b9\u00d5 90/20"); }
                    System.out.println("TEST : : : " + nbapp.get("tempPolicyNo") + " : " +
                                                insuredName + " : " +
                                                planName + " : " +
                                                sum + " : " +
                                                premium + " : " + 
                                                hasBranch);
                    messages = "";
                    if (vreturn == null)
                    {
                        // When nbins.equal failed, idNo is blank.
                        out.write(M.utos(branchName + ":" +
                                                     idNo + ":" +
                                                     insuredName + ":" +
                                                     planName + ":" +
                                                     sum + ":" +
                                                     premium + ":" +
                                                     nbapp.get("payDate") + ":" +
                                                     messages + ":" +
                                                     "\n"));
                    }
                    else
                    {
                        // Each message is followed by '#', so two messages A and B give 'A#B#'.
                        for (int x = 0; x < vreturn.size(); x++)
                        {
                            String message = (String)vreturn.elementAt(x);
                            messages += message + "#";
                        }
                        out.write(M.utos(branchName + ":" +
                                                     idNo + ":" +
                                                     insuredName + ":" +
                                                     planName + ":" +
                                                     sum + ":" +
                                                     premium + ":" +
                                                     nbapp.get("payDate") + ":" +
                                                     messages + ":" +
                                                     "\n"));
                    }
                    System.out.println("COUNT =====  " + count + " : " + recordDate + " : " + nbapp.get("planCode"));
                }
                b = nbapp.next();
                count++;
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            System.out.println("ERROR : " + ex.getMessage());
        }
    }
    
    
    public String getBranchName(String strid)
    {
        Mrecord dis = Masic.opens("distributor@cunderwrite");
        dis.start(3);
        String ret = "";
        if (dis.equal(strid) == true)
        {
            ret = dis.get("firstName");     
        }
        return ret;
    }
    
    /**
     * Runs the CheckForBranch rule through PublicRte for tempPolicyNo and records its groups via
     * message. A non-zero status returns false without touching vreturn; otherwise the method
     * returns true, even when errors were found. The value must be an array of at least four
     * Vectors, and a missing fifth entry is replaced by an empty Vector.
     */
    boolean checkForBranch(String tempPolicyNo) throws Exception
    {
        System.out.println(" ========== checkForBranch +=+=+=+=+=+=");
        Result re = PublicRte.getResult("blcunderwrite", "rte.bl.underwrite.checker.CheckForBranch", tempPolicyNo); 
        System.out.println("status : " + re.status());
        System.out.println("result : " + re.value().toString());
        if (re.status() != 0) return false;
        
        Vector[] vx = (Vector[])re.value();
        System.out.println("1. vx : " + vx.length);
        // The groups are reordered: slot 0 takes vx[0], slot 1 vx[1], slot 2 vx[3], slot 3 vx[4]
        // when present, and slot 4 vx[2]. Slot 3 is printed but never passed to message.
        Vector[] vChecker = new Vector[5];
        vChecker[0] = vx[0];
        vChecker[1] = vx[1];
        vChecker[2] = vx[3];
        vChecker[3] = vx.length > 4 ? vx[4]: new Vector();
        vChecker[4] = vx[2];      
        for (int x = 0; x < vChecker.length; x++)
        {
            System.out.println("vChecker[" + x + "] : " + vChecker[x]);
        }
        if (vChecker[0].isEmpty())
        {
            // With no errors, the H, F and W groups are recorded in that order. Each call to
            // message() appends to vreturn, so every non-empty group is kept.
            if (! vChecker[1].isEmpty()) 
                message("H", vChecker[1]);
            if (!vChecker[4].isEmpty()) 
                message("F", vChecker[4]);
            if (!vChecker[2].isEmpty()) 
                message("W", vChecker[2]);
        }
        else
        {
            // When slot 0 has entries, only that group is recorded, as type E, and the other
            // groups are left out.
            message("E", vChecker[0]);
        }
        return true;
    }
    
    /**
     * Appends the entries of v to vreturn. Record entries are decoded into message text before
     * they are added.
     */
    void message(String type, Vector v)
    {
        String ans = "";        
        // A new CText is built on every call from the two named classes and turns each messageCode
        // into its description.
        CText ct = new CText("utility.underwrite.MessageID", "utility.underwrite.MessageText");
        if (vreturn == null) vreturn = new Vector();
        for (int i = 0; i < v.size(); i++)
        {
            // String entries are added unchanged. Any other entry is cast to Record, so an entry
            // of another type throws a ClassCastException back through checkForBranch into
            // readNbapp's catch.
            if (v.get(i) instanceof String)
                vreturn.addElement(v.get(i).toString());
            else
            {
                Record r = (Record)v.get(i);
                String code = ct.getDescByID(r.get("messageCode"));
                // A non-blank value is appended in brackets, so description D with value 5 becomes
                // 'D [5]'.
                if (r.get("value").trim().length() != 0)
                {
                    code += " [" + r.get("value") + "]";
                }
                ans += code + "\n";
                vreturn.addElement(code);
            }
        }
    }    
}
