/*
 * Draws one employee's pending jobs as a paged table on an Mview. The constructor sets the title
 * and type text, the column edges and the row positions, then walks the temp file. The first row
 * of each page draws the title and the headings, and each record fills the next row. After 30
 * rows, or at the end, printEndPage draws the grid and saves the page. jobType 2 selects four
 * columns; any other value selects six, adding status and last process date.
 */
package rte.bl.underwrite.restructure;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;

import manit.M;
import manit.Mview;
import manit.Record;
import manit.Vfont;

import utility.cfile.TempFile;
import utility.support.CText;
import utility.support.DateInfo;

/** <p> ReportView draws the pending job report of one employee, page by page.</p>
    <p> File System: temp file given by the caller</p>
    == */
public class ReportView extends Mview {

    // constant
    int MAX_LINE = 30;
    /**
     * Row spacing; ry steps by this from 3.
     */
    float LS     = (float)0.8;

    // font
    Vfont fntTitle;
    Vfont fntTable;
    Vfont fntData;

    //
    CText ctext;

    // data
    String rptName  = null; // Report Name
    String rptType  = null; // Report Type
    /**
     * Column edges, one more than the number of columns.
     */
    float[] cx = null;
    /**
     * ry[0] is the heading row and ry[1] to ry[MAX_LINE] hold data; the extra last entry lets the
     * grid close under a full page.
     */
    float[] ry = null;
    float cy = 0;

    public ReportView(String rptType, int jobType, Record rec, TempFile tempFile) {

        System.out.println(rec.get("employeeNo")+" "+tempFile.fileSize());

        // init
        initReportName(jobType, rptType, rec);
        initPosition(jobType);
        initFont();
        int line = 0, no = 0;

        // print
        for (boolean exists=tempFile.first();exists;
            exists=tempFile.next())
        {
            // line is 0 at the start of each page, so headings come before its first row; no keeps
            // counting across pages.
            if (line == 0) printHeader(rptType, jobType);
            line++;no++;
            cy = ry[line];
            System.out.println(tempFile.get("underwriter"));
            printDetail(jobType, no, tempFile.tempRecord());
            // 65 records give pages of 30, 30 and 5 rows; the check after the loop closes the last
            // one.
            if (line == MAX_LINE) { printEndPage(line); line=0; }
        }
        // An empty temp file draws and saves no page.
        if (line > 0) printEndPage(line);
    }

    // private void method ////////////////////////////////////////////////

    private void initFont() {
        fntTitle  = Vfont.vfont(Font.BOLD,18);
        fntTable  = Vfont.vfont(Font.BOLD,16);
        fntData   = Vfont.vfont(Font.PLAIN,16);
    }

    private void initReportName(int jobType, String rptType, Record rec) {
        rptName = getReportName(jobType, rec);
        this.rptType = getReportType(rptType);

        // init catalog file
        ctext = new CText("utility.underwrite.StatusID","utility.underwrite.StatusText");
    }

    /**
     * The row number sits 0.2 left of edge cx[1] and the underwriter 0.2 right of it; the
     * application number is placed at its column's midpoint.
     */
    private void printDetail(int jobType, int no, Record rec) {
        setLocation(cx[1]-(float)0.2,cy);
        drawText(M.edits(M.itoc(no)),1);
        setLocation(cx[1]+(float)0.2,cy);
        drawText(rec.get("underwriter"));
        if (jobType == 2) {
            setLocation(this.mid(2,3),cy);
            drawText(rec.get("applicationNo"),0);
            setLocation(cx[3]+(float)0.2,cy);
            drawText(rec.get("insuredName"));
        }
        else {
            String desc = ctext.getDescByID(rec.get("jobStatus"));
            setLocation(this.mid(2,3),cy);
            drawText(desc,0);
            setLocation(this.mid(3,4),cy);
            drawText(DateInfo.formatDate(1,rec.get("lastProcessDate")),0);
            setLocation(this.mid(4,5),cy);
            drawText(rec.get("applicationNo"),0);
            setLocation(cx[5]+(float)0.2,cy);
            drawText(rec.get("insuredName"));
        }
    }

    /**
     * x 10 is half of the 20-unit width the table is centred in. Headings sit at column midpoints,
     * so getTableHeader must not return more entries than getColumnWidth has columns.
     */
    private void printHeader(String rptType, int jobType) {

        reset();
        setColor(Color.black);
        setStroke(new BasicStroke(0.4f));

        // Header title
        setFont(fntTitle);
        setLocation(10,1);
        drawText(rptName,0);

        // Report Header
        setLocation(10,2);
        drawText(this.rptType,0);

        setFont(fntTable);
        String[] table = getTableHeader(rptType, jobType);
        for (int i=0; i<table.length; i++) {
            setLocation(mid(i,i+1),ry[0]);
            drawText(table[i],0);
        }
        setFont(fntData);
    }

    private float mid(int a, int b) {
        return (cx[a] + cx[b])/(float)2;
    }

    /**
     * A 3-row page gets horizontals at ry[0] to ry[4], five lines around the heading and three
     * rows; a full page ends its verticals at ry[31].
     */
    private void printEndPage(int line) {

        // vertical
        for (int i=0; i<cx.length; i++) {
            setLocation(cx[i],ry[0]-(float)0.1);
            lineTo(cx[i],ry[line+1]-(float)0.1);
        }
        // horizontal
        for (int i=0; i<=line+1; i++) {
            setLocation(cx[0],ry[i]-(float)0.1);
            lineTo(cx[cx.length-1],ry[i]-(float)0.1);
        }
        super.savePage();
    }

    /**
     * Centres the table in a width of 20. jobType 2 widths total 16.5, so start is 1.75 and cx is
     * 1.75, 2.75, 7.25, 11.25, 18.25; six columns total 17.5, giving 1.25 to 18.75. ry[i] is 3 +
     * 0.8·i, up to 27.8.
     */
    private void initPosition(int jobType) {

        // Calculate Column Width
        float[] columnWidth = this.getColumnWidth(jobType);
        float table = (float)0;
        // Calculate Table width
        for (int i=0; i<columnWidth.length; i++) {
            table += columnWidth[i];
        }
        float start = (float)(20-table)/(float)2;

        // Calculate X component
        cx = new float[columnWidth.length+1];
        for (int i=0; i<cx.length; i++) {
            cx[i] = (i==0) ? start : cx[i-1]+columnWidth[i-1];
        }

        // Calculate Y component
        ry = new float[MAX_LINE+2];
        for (int i=0; i<ry.length; i++) {
            ry[i] = (i==0) ? (float)3 : ry[i-1]+LS;
        }
    }

    private float[] getColumnWidth(int jobType) {
        if (jobType == 2) return new float[] {
            (float)1,   //No.
            (float)4.5, //Underwriter
            (float)4,   //Application No.
            (float)7    //Insured Name
        };
        else return new float[] {
            (float)1,   //No.
            (float)4,   //Underwriter
            (float)2,   //Status
            (float)3,   //Last Process Date
            (float)2,   //Application No.
            (float)5.5  //Insured Name
        };
    }
    /**
     * S, J and C each get their own text through M.stou; any other value gets the last one.
     */
    private String getReportType(String rptType) {
        if (rptType.compareTo("S") == 0) return M.stou("\u00b7\u00ba\u00b7\u00c7\u00b9\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec");
        else if (rptType.compareTo("J") == 0) return M.stou("\u00e0\u00a4\u00ca Screen");
        else if (rptType.compareTo("C") == 0) return M.stou("\u00a4\u00d3\u00a2\u00cd\u00cd\u00b9\u00d8\u00c1\u00d1\u00b5\u00d4\u00c3\u00cd\u00e0\u00aa\u00e7\u00a4\u00bc\u00e8\u00d2\u00b9");
        else return M.stou("\u00e0\u00a4\u00ca\u00e3\u00cb\u00c1\u00e8");
    }

    /**
     * Gives four headings for jobType 2 and six otherwise, matching getColumnWidth; only the third
     * jobType 2 heading depends on rptType being S.
     */
    private String[] getTableHeader(String rptType, int jobType) {
        String[] ret = null;
        String type = rptType.compareTo("S")==0 ? M.stou("\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec") : M.stou("\u00e0\u00c5\u00a2\u00b7\u00d5\u00e8\u00a4\u00d3\u00a2\u00cd");
        if (jobType == 2) {
            ret = new String[] {
                M.stou("\u00c5\u00d3\u00b4\u00d1\u00ba"),
                M.stou("\u00aa\u00d7\u00e8\u00cd-\u00ca\u00a1\u00d8\u00c5\u00bc\u00d9\u00e9\u00ca\u00e8\u00a7\u00e2\u00cd\u00b9"),
                type,
                M.stou("\u00aa\u00d7\u00e8\u00cd-\u00ca\u00a1\u00d8\u00c5 \u00bc\u00cd\u00bb.")
            };
        }
        else {
            ret = new String[] {
                M.stou("\u00c5\u00d3\u00b4\u00d1\u00ba"),
                M.stou("\u00aa\u00d7\u00e8\u00cd-\u00ca\u00a1\u00d8\u00c5\u00bc\u00d9\u00e9\u00c3\u00d1\u00ba\u00e2\u00cd\u00b9"),
                M.stou("\u00ca\u00b6\u00d2\u00b9\u00d0"),
                M.stou("\u00c7\u00d1\u00b9\u00b4\u00d3\u00e0\u00b9\u00d4\u00b9\u00a1\u00d2\u00c3\u00c5\u00e8\u00d2\u00ca\u00d8\u00b4"),
                M.stou("\u00e0\u00c5\u00a2\u00b7\u00d5\u00e8\u00a4\u00d3\u00a2\u00cd"),
                M.stou("\u00aa\u00d7\u00e8\u00cd-\u00ca\u00a1\u00d8\u00c5 \u00bc\u00cd\u00bb.")
            };
        }
        return ret;
    }
    /**
     * Appends the trimmed first and last names, joined by one space, to a title chosen by jobType.
     */
    private String getReportName(int jobType, Record rec) {

        String name = "";
        if (jobType == 2) {
            name = M.stou("\u00c3\u00d2\u00c2\u00a7\u00d2\u00b9\u00c3\u00d1\u00ba\u00e2\u00cd\u00b9\u00aa\u00d8\u00b4\u00a4\u00d3\u00a2\u00cd\u00a2\u00cd\u00a7 \u00a4\u00d8\u00b3");
        }
        else {
            name = M.stou("\u00c3\u00d2\u00c2\u00a7\u00d2\u00b9\u00ca\u00e8\u00a7\u00e2\u00cd\u00b9\u00aa\u00d8\u00b4\u00a4\u00d3\u00a2\u00cd\u00a2\u00cd\u00a7 \u00a4\u00d8\u00b3");
        }
        return name + rec.get("firstName").trim() + " " + rec.get("lastName").trim();
    }

}
