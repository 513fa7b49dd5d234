/*
 * Builds the data for a free-look consultation form from one application, located by book number
 * plus sequence in that month's application file. When the note author code starts with 'F', the
 * policy must also have a record in the freelook file and in the delivery file, both looked up by
 * the application's policy number. For a balloon plan, figures of the linked CP certificate are
 * read through certlinker. The result is a Vector of three elements: policyholder details, a
 * positional application-info array, and the free-look reason lines.
 */
package rte.bl.underwrite.preunderwrite;

import insure.PlanType;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;
import rte.RteException;

import utility.cfile.CFile;
import utility.underwrite.DMUtility;

public class GetConsultingFormFLP extends Mrte {
    public boolean paramOK(Object param) {
        // Accepts three or four strings; the fourth element, the note author code, is optional
        // and treated as not starting with 'F' when absent.
        return CheckParam.checkStringArray(param, 3) || CheckParam.checkStringArray(param, 4);
    }

    public Object result(Object param) throws Exception {
        String param1[] = (String[]) param;
        Vector vre = new Vector();
        String yymm = param1[0], bookNo = param1[1], sequence = param1[2];
        // When a fourth element is passed it must be non-empty, because its first character is
        // read below.
        String noteWho = param1.length > 3 ? param1[3] : " ";
        Mrecord appFile = CFile.opens("appln" + yymm + "@cunderwrite");
        Mrecord flpFile = CFile.opens("freelook@cunderwrite");
        Mrecord flpDetailFile = CFile.opens("flpdetail@cunderwrite");
        Mrecord deliveryFile = CFile.opens("delivery@adc");
        // Selects key 6 of the delivery file before the lookup by policy number below.
        deliveryFile.start(6);

        // The application key is bookNo followed by sequence; a missing application ends the call
        // with an RteException of code 9.
        if (!appFile.equal(bookNo + sequence))
            throw new RteException(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba process \u00a1\u00d2\u00c3\u00b4\u00d3\u00e0\u00b9\u00d4\u00b9\u00a7\u00d2\u00b9"), 9);
        // The && short-circuits, so the freelook lookup runs only for authors whose code starts
        // with 'F'.
        if (noteWho.charAt(0) == 'F' && !flpFile.equal(appFile.get("policyNo")))
            throw new RteException(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00a1\u00d2\u00c3\u00a2\u00cd\u00e3\u00aa\u00e9\u00ca\u00d4\u00b7\u00b8\u00d4\u00ec free look period \u00b5\u00d2\u00c1\u00e0\u00c5\u00a2\u00b7\u00d5\u00e8\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec\u00b9\u00d5\u00e9"), 9);
        // The delivery lookup is also limited to 'F' authors; it uses the key chosen by start(6).
        if (noteWho.charAt(0) == 'F' && !deliveryFile.equal(appFile.get("policyNo")))
            throw new RteException(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00a1\u00d2\u00c3\u00a8\u00d1\u00b4\u00ca\u00e8\u00a7\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec"), 9);
        String paymentType = M.stou("\u00e0\u00a7\u00d4\u00b9\u00ca\u00b4");
        // Only payment type '1' switches to the alternative label; every other code keeps the
        // default text.
        char paymentTypeChar = appFile.get("paymentType").charAt(0);
        if (paymentTypeChar == '1')
            paymentType = M.stou("\u00ba\u00d1\u00b5\u00c3\u00e0\u00a4\u00c3\u00b4\u00d4\u00b5");

        String deliveryText = M.stou("\u00ca\u00e8\u00a7\u00b5\u00d2\u00c1\u00b7\u00d5\u00e8\u00cd\u00c2\u00d9\u00e8\u00bc\u00d9\u00e9\u00e0\u00cd\u00d2\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9");
        // A viaAdr starting with 'B' picks the second delivery text; any other value keeps the
        // first.
        if (deliveryFile.get("viaAdr").charAt(0) == 'B')
            deliveryText = M.stou("\u00ca\u00e8\u00a7\u00bc\u00e8\u00d2\u00b9\u00b8\u00b9\u00d2\u00a4\u00d2\u00c3");

        String preName = DMUtility.preNameFormat(appFile.get("preName"));
        String firstName = appFile.get("firstName");
        String lastName = appFile.get("lastName");
        // The formatted prefix is joined directly to the trimmed first name, and a single space
        // separates first and last name.
        String fullName = preName + firstName.trim() + " " + lastName.trim();
        String policyholder[] = { fullName, appFile.get("insureAge"), appFile.get("idNo") };
        String cpPolicyNo = "";
        String cpPlanCode = "";
        String cpLifeSum = "0";
        String cpTotalPrem = "0";
        String cpTotalPaid = "0";
        String cpPolicyDate = "";
        String cpPolicyDueDate = "";
        // A non-blank balloon plan code triggers the CP lookup; otherwise, or when no link or CP
        // application is found, the cp values keep "" and "0".
        String balloonPlan = PlanType.getBalloonPlan(appFile.get("planCode"));
        if (balloonPlan.trim().length() > 0) {
            // linked CP certificate of a balloon plan
            Mrecord apncpAppln = CFile.opens("appln" + yymm + "@cunderwrite");
            System.out.println("apncp.name = " + apncpAppln.name());
            Mrecord certLinker = CFile.opens("certlinker@mortgage");
            // The certlinker key is planCode plus policyNo, and the CP application key is "K" plus
            // certNoCP.
            if (certLinker.equal(appFile.get("planCode") + appFile.get("policyNo"))) {
                if (apncpAppln.equal("K" + certLinker.get("certNoCP"))) {
                    cpPolicyNo = apncpAppln.get("policyNo");
                    cpPlanCode = apncpAppln.get("planCode");
                    cpLifeSum = apncpAppln.get("lifeSum");
                    cpTotalPrem = apncpAppln.get("totalPrem");
                    cpTotalPaid = apncpAppln.get("totalPaid");
                }
            }
        }
        // Sixteen positional entries: 0 to 10 come from the main application, delivery and
        // freelook records, and 11 to 15 hold the CP policyNo, planCode, lifeSum, totalPrem and
        // totalPaid.
        String appinfo[] = { appFile.get("policyNo"), appFile.get("planCode"), appFile.get("lifeSum"), appFile.get("totalPrem"),
                appFile.get("policyDate"), deliveryFile.get("sendDate"), paymentType, deliveryText, flpFile.get("receiveDate"), flpFile.get("freelookDate"),
                appFile.get("totalPaid"), cpPolicyNo, cpPlanCode, cpLifeSum, cpTotalPrem, cpTotalPaid };
        String reason = "";
        // Starts at the first flpdetail key at or above the policy number and stops at the first
        // record of another policy, prefixing each trimmed text with ':'.
        boolean status = flpDetailFile.equalGreat(appFile.get("policyNo"));
        while (status) {
            if (!appFile.get("policyNo").equals(flpDetailFile.get("policyNo")))
                break;
            reason += ":" + flpDetailFile.get("text").trim();
            status = flpDetailFile.next();
        }
        String flpReason[] = null;
        if (reason.length() > 0) {
            // Dropping the leading ':' and splitting gives one entry per line, e.g. ":A:B" becomes
            // {"A","B"}; String.split drops trailing empty entries, and with no detail records
            // flpReason stays null.
            flpReason = reason.substring(1).split(":");
        }
        // The element order is policyholder, appinfo, flpReason, and the third element may be
        // null.
        vre.addElement(policyholder);
        vre.addElement(appinfo);
        vre.addElement(flpReason);
        return vre;
    }
}
