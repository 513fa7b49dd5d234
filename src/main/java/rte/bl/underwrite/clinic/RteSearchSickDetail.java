/*
 * Builds the itemised lines of one sick visit, found by its sickCode, as seven-field string rows.
 * The visit is loaded through CunderwriteCenter, and single characters of its checkType decide
 * which sources are added. Position 3 adds x-ray files, position 4 adds lab files with their
 * detail lists, and position 5 adds EKG files. Positions 0 to 2, the value "ADVICE" or a blank
 * type add the general sick-detail lines. More than one block can fire for a visit, and their rows
 * are appended in that order; an unknown sickCode yields an empty Vector.
 */
package rte.bl.underwrite.clinic;

import java.util.Vector;

import layout.bean.cunderwrite.Clinic_doctorBean;
import layout.bean.cunderwrite.Clinic_medicalnameBean;
import layout.bean.cunderwrite.Clinic_sickBean;

import manit.M;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectClinic_sickdetaillabCunderwrite;

import utility.cfile.XTempList;

public class RteSearchSickDetail extends MrteUsr {

    public RteSearchSickDetail() {
    }

    @Override
    public boolean paramOK(Object param) {
        // Only a String sickCode is accepted.
        return (param instanceof String);
    }

    @Override
    public Object result(Object param) throws Exception {
        System.out.println("===== RteSearchSickDetail =====");
        CunderwriteCenter ucentcenter = new CunderwriteCenter();
        String sickCode = (String) param;
        Vector vector = new Vector();
        System.out.println("sickCode==" + sickCode);

        Clinic_sickBean sickBean = ucentcenter.getClinic_sick(this.user, sickCode);
        if (sickBean != null) {
            // The charAt tests below read positions up to 5, so checkType must be at least six
            // characters long; "ADVICE" has exactly six.
            System.out.println("sickBean.getCheckType() : " + sickBean.getCheckType());
            // X-ray
            if (sickBean.getCheckType().charAt(3) == 'Y') {
                // The list is read from first() and the loop ends at the first record whose
                // referenceNo differs, so only a leading run of this sickCode's records is used.
                XTempList clinicXrayfileList = ucentcenter.selectClinic_sickxrayfileByReferenceNo(sickCode);
                for (boolean found = clinicXrayfileList.first(); found && ((String) clinicXrayfileList.get("referenceNo")).equals(sickCode); found = clinicXrayfileList.next()) {
                    // All blocks share one row layout, which the general block below makes clear:
                    // 0 disease, 1 item text, 2 amount, 3 name, 4 detail, 5 reserve flag, 6 price.
                    String[] row = new String[7];
                    row[0] = clinicXrayfileList.get("disease");
                    String sizeText = "";
                    // xraySize codes 1 to 4 map to film size labels. Any other value leaves
                    // sizeText empty, so the item text is just the organ with a trailing space.
                    switch (M.ctoi(clinicXrayfileList.get("xraySize"))) {
                        case 1:
                            sizeText = "8x10";
                            break;
                        case 2:
                            sizeText = "10x12";
                            break;
                        case 3:
                            sizeText = "12x15";
                            break;
                        case 4:
                            sizeText = "4x17";
                    }
                    row[1] = clinicXrayfileList.get("organ");
                    // For example, organ "CHEST" with size code 2 gives "CHEST 10x12".
                    row[1] = row[1] + " " +  sizeText;
                    row[2] = "";
                    row[3] = (String) clinicXrayfileList.get("xrayName");
                    row[4] = "";
                    row[5] = "Y";
                    row[6] = "0.00";
                    // The trimmed xrayName is compared, so a padded "EKG" still gets the fixed
                    // price; every other x-ray gets 0.00.
                    if (clinicXrayfileList.get("xrayName").trim().equals("EKG")) {
                        row[6] = "26.53";
                    }
                    vector.addElement(row);
                } //for end Clinic_sickxrayfile
            }
            // lab
            if (sickBean.getCheckType().charAt(4) == 'Y') {
                // One query object is reused for every labNo of this visit.
                SelectClinic_sickdetaillabCunderwrite selectClinic_sickdetaillabCunderwrite = new SelectClinic_sickdetaillabCunderwrite();
                XTempList clinicLabfileList = ucentcenter.selectClinic_sicklabfileByReferenceNo(sickCode);
                for (boolean labFound = clinicLabfileList.first(); labFound && ((String) clinicLabfileList.get("referenceNo")).equals(sickCode); labFound = clinicLabfileList.next()) {
                    String labNo = clinicLabfileList.get("labNo");
                    // Each lab file's detail lines are fetched by its labNo. Every detail line
                    // gives one row that carries the lab file's disease and Name.
                    XTempList clinicSickdetaillabList = selectClinic_sickdetaillabCunderwrite.selectByLabNo(labNo);
                    for (boolean detailFound = clinicSickdetaillabList.first(); detailFound && ((String) clinicSickdetaillabList.get("labNo")).equals(labNo); detailFound = clinicSickdetaillabList.next()) {
                        String[] row = new String[7];
                        row[0] = clinicLabfileList.get("disease");
                        row[1] = clinicSickdetaillabList.get("list");
                        row[2] = "";
                        row[3] = (String) clinicLabfileList.get("Name");
                        row[4] = "";
                        row[5] = "Y";
                        // The price is chosen by the trimmed list name. TSH, FT3 and FT4 each have
                        // their own fixed price, and every other lab item gets 9.42.
                        if (((String) clinicSickdetaillabList.get("list")).trim().equals("TSH")) {
                            row[6] = "220.00";
                        } else if (((String) clinicSickdetaillabList.get("list")).trim().equals("FT3")) {
                            row[6] = "400.00";
                        } else if (((String) clinicSickdetaillabList.get("list")).trim().equals("FT4")) {
                            row[6] = "160.00";
                        } else {
                            row[6] = "9.42";
                        }
                        vector.addElement(row);                    
                    } //for end Clinic_Sickdetaillablist
                } //for end Clinic_labfilelist
            }
            // EKG
            if (sickBean.getCheckType().charAt(5) == 'Y') {
                XTempList clinicEkgfileList = ucentcenter.selectClinic_sickekgfileByReferenceNo(sickCode);
                // Unlike the other blocks, this list is positioned with equal(sickCode) rather
                // than first(), so no match gives no EKG rows.
                for (boolean found = clinicEkgfileList.equal(sickCode); found && ((String) clinicEkgfileList.get("referenceNo")).equals(sickCode); found = clinicEkgfileList.next()) {
                    String[] row = new String[7];
                    row[0] = clinicEkgfileList.get("disease");
                    row[1] = "EKG";
                    row[2] = "";
                    row[3] = (String) clinicEkgfileList.get("ekgName");
                    row[4] = "";
                    row[5] = "Y";
                    row[6] = "0.00";
                    vector.addElement(row);
                } //for end Clinic_Ekgfilelist
            }
            // The blank-type test trims checkType first, while "ADVICE" must match exactly.
            if (sickBean.getCheckType().charAt(0) == 'Y' || sickBean.getCheckType().charAt(1) == 'Y' || sickBean.getCheckType().charAt(2) == 'Y'
                    || sickBean.getCheckType().equals("ADVICE") || sickBean.getCheckType().trim().length() == 0) {
                System.out.println("Other");
                Clinic_doctorBean clinic_doctorBean;
                XTempList sickdetailList = ucentcenter.selectClinic_sickdetailBySickcode(sickCode);
                for (boolean found = sickdetailList.first(); found && ((String) sickdetailList.get("sickCode")).equals(sickCode); found = sickdetailList.next()) {
                    System.out.println("sequenceNo : " + sickdetailList.get("sequenceNo"));
                    String[] row = new String[7];
                    row[0] = sickBean.getDisease();
                    // For a visit with position 2 set, a line whose medicalCode passes M.itis with
                    // '0' has its disease replaced by a fixed wound label, which is then passed
                    // through M.stou.
                    if (sickBean.getCheckType().charAt(2) == 'Y' && M.itis(sickdetailList.get("medicalCode"), '0')) {
                        row[0] = "WOUND : อุบัติเหตุ(บาดแผล)";
                        row[0] = M.stou(row[0]);
                    }
                    // detail is split on colons. With at least 17 parts, part 16 is the name;
                    // otherwise the name falls back to the visit checker's doctor name, or stays
                    // empty.
                    String[] detailParts = sickdetailList.get("detail").split(":");
                    if (detailParts.length > 16) {
                        row[3] = detailParts[16];
                    } else {
                        row[3] = "";
                        // The same checker is looked up again for each detail line that lacks the
                        // name field.
                        clinic_doctorBean = ucentcenter.getClinic_doctorByDoctorNo(this.user, sickBean.getChecker());                        
                        if (clinic_doctorBean != null) {
                            row[3] = clinic_doctorBean.getDoctorName();
                        }
                    }
                    row[1] = "";
                    // An unknown medicalCode leaves the item text empty.
                    Clinic_medicalnameBean clinicMedicalnameBean = ucentcenter.getClinic_medicalnameByMedicalCode(this.user, sickdetailList.get("medicalCode"));
                    if (clinicMedicalnameBean != null) {
                        row[1] = clinicMedicalnameBean.getMedicalName();
                    }
                    row[2] = sickdetailList.get("amount");
                    // The detail slot keeps the whole unsplit detail string.
                    row[4] = sickdetailList.get("detail");                    row[5] = sickdetailList.get("reserve");
                    row[6] = sickdetailList.get("price");
                    vector.addElement(row);
                } //for end Clinic_Sickdetaillist
            }
        } //if (sickBean != null)
        return vector;
    }
}
