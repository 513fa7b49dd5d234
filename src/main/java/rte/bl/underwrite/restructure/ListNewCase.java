/*
 * Builds the workbook NewCaseList.xls with one sheet per branch listing its applications. The
 * constructor opens the files, then walks six fixed groups of branch codes; forEachBranch adds a
 * sheet named with the group number, code and branch name, a header row, and one row per
 * application with status "C" that has an insured record. defineStyle supplies the fonts and cell
 * styles.
 */
package rte.bl.underwrite.restructure;

import manit.M;
import manit.Mrecord;

import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;

import utility.cfile.CFile;
import utility.export.StdWorkbook;
import utility.underwrite.UNW;

public class ListNewCase extends StdWorkbook {
    private Mrecord bf;
    private Mrecord nb;
    private Mrecord ni;

    public static void main(String[] args) {
        try {
            new ListNewCase();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    private ListNewCase() throws Exception {
        // Must run first: bf, nb and ni stay null until openFile assigns them.
        openFile();
        String[][] section = new String[][] {
            { "012","017","591","994","998","071"},
            { "111","271","281","432","536","721","987","989"},
            { "051","131","142","261"},
            { "021","052","121","251","571"},
            { "007","031","631","371" },
            { "041","061","798","804"   }};
        // Group numbers start at 1, e.g. branch "111" lands on a sheet starting "2 111".
        for(int i = 0; i < section.length; i++)
            for(int j = 0; j < section[i].length; j++)
                forEachBranch(i+1,section[i][j]);
        saveBook("NewCaseList.xls");
    }

    private void openFile() throws Exception {
        bf = CFile.opens("commontable","brafile");
        nb = CFile.opens("cbranch","nbapplication");
        ni = CFile.opens("cbranch","nbinsured");
        nb.start(4);
    }

    /**
     * Header captions, one per column, drawn in row 0 by forEachBranch.
     */
    String[] field = new String[] {
        M.stou("\u00a1\u00b8.\u00aa\u00d1\u00e8\u00c7\u00a4\u00c3\u00d2\u00c7"),
        M.stou("\u00bc\u00d9\u00e9\u00e0\u00cd\u00d2\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9")
    };

    private void forEachBranch(int i, String branch) throws Exception {
        // A code missing from brafile gets no sheet at all.
        if(!bf.equal(branch))
            return;
        String appNo = branch + "25551101";
        boolean dataExist = (nb.equalGreat(appNo) &&
            nb.get("caseOwnerBranch").compareTo(branch) == 0);
        System.out.print(branch + "\r");
        newSheet(i + " " + branch + " " + bf.get("branchName"));
        setColumnWidth(new int[] {10,60});
        for(int col = 0; col < field.length; col++) {
           drawText(col,0,1,0,field[col]);
        }
        int row = 1;
        // Starts at the first application key at or after branch + "25551101" and stops when
        // caseOwnerBranch changes.
        for(boolean pass = nb.equalGreat(appNo);pass
            && (nb.get("caseOwnerBranch").compareTo(branch) == 0); pass = nb.next()) {
            if(nb.get("applicationStatus").compareTo("C") != 0)
                continue;
            // Applications without a nbinsured record for tempPolicyNo are left out.
            if(!ni.equal(nb.get("tempPolicyNo")))
                continue;
            drawText(0,row,1,2,nb.get("tempPolicyNo"));
            drawText(1,row,1,1,UNW.getFullName(ni));
            row++;
        }
    }

    /**
     * font[0] and font[1] differ only in the boolean argument; style[0] uses font[0], while
     * style[1] and style[2] share font[1] and differ only in the second argument.
     */
    public void defineStyle() throws Exception {
        fontName = "DilleniaUPC";
        font = new Font[2];
        font[0] = getFont((short)16,true,(short)8);
        font[1] = getFont((short)16,false,(short)8);
        style = new CellStyle[3];
        style[0] = getTextStyle(font[0],(short)2,
                            (short)9,
                            fmNone);
        style[1] = getTextStyle(font[1],(short)1,
                            (short)9,
                            fmNone);
        style[2] = getTextStyle(font[1],(short)2,
                            (short)9,
                            fmNone);
    }

}
