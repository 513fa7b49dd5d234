/*
 * Builds a colon-separated policy report from a list of policy numbers. Each number is looked up
 * in the ord, ind and whl master files, then given insured details, a sum that depends on its
 * status, a maturity date, its agent chain and a claim flag, and held in a temp file keyed by
 * policy number. showFileoutput writes that file only after all input is read. getSales fills the
 * temp file's current record, so it must run between newRecord and add.
 */
import insure.Insure;
import insure.PlanSpec;
import insure.TLPlan;
import insure.UnwCondition;

import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.prename.Prename;
import utility.rteutility.PublicRte;
import utility.service.CalculatePaidUp;
import utility.support.DateInfo;

public class SearchFile {
    FileOutputStream fout = null;

    TempFile tmp;

    String[] field = { "insuredName", "policyNo",
            "birthDate", "policyStatus", "plan", "sum", "ownerCase",
            "idNo", "age", "maturedDate", "claim" };

    /**
     * Widths for the field entry at the same index, so both arrays must stay the same length; the
     * setlen calls below match sum's 9 and age's 2.
     */
    int[] length = { 90, 8, 8, 1, 4, 9, 300, 13, 2, 8, 1 };

    String key[] = { "policyNo" };

    /**
     * Sales files set by getSales; the constructor's local name variable is a separate person-name
     * file and leaves this field alone.
     */
    Mrecord strc, name, sper;

    SearchFile(String val, String file1) throws Exception {

        tmp = new TempFile(field, length);
        tmp.setNoOfKey(1);
        tmp.setKey(0, key);

        int indx = 0;

        Mrecord name = CFile.opens("name@mstperson");
        Mrecord personal = CFile.opens("person@mstperson");
        CFile.opens("rider@mstpolicy");
        Mrecord stat = CFile.opens("statusue@srvservice");

        RandomAccessFile fps = new RandomAccessFile(
                "/home/tleuser/" + file1, "r");

        for (String line = fps.readLine(); line != null; line = fps.readLine()) {
            // The policy number is the first eight characters of each line; a shorter line throws
            // and ends the run.
            String pol = line.substring(0, 8);
            String type[] = { "ord", "ind", "whl" };

            // Master files are tried in the order ord, ind, whl; the break at the end stops at the
            // first one holding the policy, and a policy found in none yields no record.
            for (indx = 0; indx < type.length; indx++) {
                Mrecord mast = CFile.opens(type[indx] + "mast@mstpolicy");

                if (!mast.equal(pol)) {
                    continue;
                }

                tmp.newRecord();
                // Fields left unset, such as insured details when no name or person record
                // matches, are written as '0' characters.
                tmp.initRecord('0');

                tmp.set("policyNo", mast.get("policyNo"));

                if (name.equal(mast.get("nameID"))) {
                    tmp.set("insuredName", Prename.getFull(name
                            .get("preName"))
                            + name.get("firstName") + " "
                            + name.get("lastName"));

                    if (personal.equal(name.get("personID"))) {
                        tmp.set("birthDate", personal
                                .get("birthDate"));

                        tmp.set("idNo", personal.get("referenceID"));

                        // Age is measured against a fixed date string, not the current date.
                        String age = Insure.getAge(personal
                                .get("birthDate"), "25531231");
                        tmp.set("age", M.setlen(age, 2));
                    }
                }

                tmp.set("policyStatus", mast.get("policyStatus1"));

                // Only the first status character chooses the sum: 'U' copies paidUp from the
                // status file (left as zeros if absent), 'R' computes a paid-up sum, and anything
                // else takes the first value from UnwCondition.upsum.
                switch (mast.get("policyStatus1").charAt(0)) {
                case 'U':
                    if (stat.equal(mast.get("policyNo"))) {
                        tmp.set("sum", stat.get("paidUp"));
                    }
                    break;
                case 'R':
                    String year = Insure.calPremiumAge(mast
                            .get("mode"), mast.get("payPeriod"));

                    CalculatePaidUp cpu = new CalculatePaidUp();
                    String m_sex = personal.get("sex");
                    
                    // Plans whose MFMortality is false pass a blank sex code to the paid-up
                    // calculation.
                    if (!PlanSpec.getPlan(mast.get("planCode")).MFMortality())
                        m_sex = " ";
                    
                    String su = cpu.calculatePaidUp(mast.get("planCode"),mast.get("insuredAge"), m_sex, mast.get("sum"), year);

                    su = M.rshift(su, 4, '0');
                    
                    tmp.set("sum", M.setlen(su, 9));
                    break;
                default:
                    String[] dati = UnwCondition.upsum("I", mast.get("planCode"), mast.get("sum"));
                    tmp.set("sum", M.setlen(dati[0], 9));
                }

                // get agent
                getSales(mast.get("salesID"));

                // get plan
                String yr;
                TLPlan tlp = PlanSpec.getPlan(mast.get("planCode"));
                yr = tlp.endowmentYear(mast.get("insuredAge"));

                // effectiveDate is split after its fourth character so the year part can be
                // advanced by the endowment years and the rest reattached: "20100315" gives "2010"
                // and "0315".
                String d1, d2;
                d1 = mast.get("effectiveDate").substring(0, 4);
                d2 = mast.get("effectiveDate").substring(4);

                yr = M.addnum(d1, yr);

                tmp.set("plan", mast.get("planCode"));
                tmp.set("maturedDate", yr + d2);

                //claim

                boolean search = false;
                Vector total = new Vector();
                
                total.add("O");
                total.add(new String[] {"O",tmp.get("policyNo"),"I","00"});
                Result res = PublicRte.getResult("searchclaim", "rte.search.claim.claim.SearchClaimForNewCase", total);

                // Status 0 means value() holds a Boolean; any other status prints the value as a
                // message and the claim flag stays N.
                if(res.status() == 0) {
                	search = ((Boolean) res.value()).booleanValue();
                }
                else {
                	System.out.println("Result not ok -- > " + tmp.get("policyNo") + " " + (String) res.value());
                }


                tmp.set("claim","" + (search ? 'Y' : 'N'));

                tmp.add();

                break;
            }
        }

        showFileoutput(val);
    }

    /**
     * Sets ownerCase on the current temp record to the agent's person ID and the names along the
     * sales structure chain. The structure file is searched by sales ID on index 1 to get the
     * agent's strid, then switched to index 0 to follow parentStrid links upward until a lookup
     * fails. The result looks like "ID:name/name/"; the ID part is missing when the person file
     * has no match, and ownerCase is empty when the sales ID is not in the structure file.
     */
    void getSales(String key) throws Exception {

        strc = CFile.opens("struct@sales");
        name = CFile.opens("name@sales");
        name.start(1);

        sper = CFile.opens("person@sales");

        strc.start(1);

        String owncase = "";
        if (strc.equal(key)) {
            String strid = strc.get("strid");
            strc.start(0);

            // the agent's own level is always listed, upper levels only for D, G and L
            boolean own = true;
            boolean prev = true;
            prev = strc.equal(strid);

            if (sper.equal(key)) {
                owncase = sper.get("personID") + ":";
            }

            for (; prev; prev = strc.equal(strc.get("parentStrid"))) {

                if (strc.get("strid").charAt(0) == 'D'
                        || strc.get("strid").charAt(0) == 'G'
                        || strc.get("strid").charAt(0) == 'L'
                        || own) {
                    if (name.equal(strc.get("salesID"))) {

                        String names = Prename.getFull(name.get("preName")) + //
                        name.get("firstName").trim() + " " + //
                        name.get("lastName").trim();

                        owncase = owncase + names + "/";
                    }
                }

                // Only the first level in the chain counts as the agent's own.
                own = false;
            }
        }

        tmp.set("ownerCase", owncase);
    }

    /**
     * Writes one line per temp record to fileReport plus val plus .txt, each field followed by a
     * colon and the line closed with CR LF; the third field, birthDate, goes through
     * DateInfo.formatDate instead of being written raw.
     */
    void showFileoutput(String val) throws Exception {
        System.out.println("----- showFileoutput -----");

        fout = new FileOutputStream("fileReport" + val + ".txt");

        String st = "";
        boolean first = false;
        first = tmp.first();
        while (first) {
            st = "";
            for (int i = 0; i < field.length; i++) {
                if (i == 2) {
                    st += DateInfo.formatDate(1, tmp.get(field[i]))
                            + ":";
                } else {
                    st += tmp.get(field[i]) + ":";
                }
            }

            fout.write(M.utos(st));
            fout.write(13);
            fout.write(10);
            first = tmp.next();
        }
    }

    /**
     * args[0] is the report file suffix and args[1] the input file name; any exception, including
     * a missing argument, is reported by its message only.
     */
    public static void main(String[] args) {
        try {
            new SearchFile(args[0], args[1]);
        } catch (Exception e) {
            System.out.println("Error = " + e.getMessage());
        }
    }

}
