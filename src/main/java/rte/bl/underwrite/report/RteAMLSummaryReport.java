/*
 * Summarises one year of the misscoring file into twelve rows, one for each month from 1 to 12,
 * and each row is an array of eight strings that starts as all "0". Within a month, each type 'P'
 * record overwrites slots 0 to 3 with its highRisk, middleRisk, lowRiskH and lowRiskB values, so
 * the last such record wins. Records of every other type are combined through M.addnum into slots
 * 4 to 7.
 */
package rte.bl.underwrite.report;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class RteAMLSummaryReport extends Mrte {
    public boolean paramOK(Object param) {
        return (param instanceof String);
    }

    public Object result(Object param) throws Exception {
        String year = (String) param;
        Vector vector = new Vector();
        Mrecord misscoring = CFile.opens("misscoring" + year + "@cunderwrite");
        for (int i = 1; i < 13; i++) {
            String[] result = new String[8];
            for (int j = 0; j < result.length; j++)
                result[j] = "0";
            System.out.println("month=" + M.setlen(M.itoc(i), 2));
            // The loop ends at the first record of a different month, so each month reads one
            // contiguous run; a month with no records still adds its all-"0" row.
            for (boolean f = misscoring.great(M.setlen(M.itoc(i), 2)); f
                    && misscoring.get("month").equals(M.setlen(M.itoc(i), 2)); f = misscoring
                    .next()) {
                if (misscoring.get("type").charAt(0) == 'P') {
                    result[0] = misscoring.get("highRisk");
                    result[1] = misscoring.get("middleRisk");
                    result[2] = misscoring.get("lowRiskH");
                    result[3] = misscoring.get("lowRiskB");
                } else {
                    // Only type 'B' feeds lowRiskB into slot 4, while every non-'P' type feeds
                    // highRisk into slot 5, middleRisk into 6 and lowRiskH into 7.
                    if (misscoring.get("type").charAt(0) == 'B') {
                        result[4] = M.addnum(result[4], misscoring
                                .get("lowRiskB"));
                        result[5] = M
                                .addnum(result[5], misscoring.get("highRisk"));
                    } else {
                        result[5] = M
                                .addnum(result[5], misscoring.get("highRisk"));
                    }
                    result[6] = M.addnum(result[6], misscoring
                            .get("middleRisk"));
                    result[7] = M
                            .addnum(result[7], misscoring.get("lowRiskH"));
                }
            }
            vector.addElement(result);
        }
        System.out.println("vector size() : " + vector.size());
        for (int j = 0; j < vector.size(); j++) {
            String[] s = (String[]) vector.elementAt(j);
            for (int k = 0; k < s.length; k++) {
                System.out.print(s[k] + ":");
            }
            System.out.println();
        }
        return vector;
    }

    public static void main(String[] args) {
        try {
            new RteAMLSummaryReport().result(args[0]);
        } catch (Exception e) {
            System.out.println("Error " + e.getMessage());
        }
    }
}
