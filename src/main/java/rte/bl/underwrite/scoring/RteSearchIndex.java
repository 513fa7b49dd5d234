/*
 * Builds a temporary per-employee file of service counts, service times and productivity scores
 * for one section (or all) and derives an index and grade for each employee. result makes one pass
 * per month, starting at the given yyyymm and stepping back with DateInfo.previousMonth, and
 * merges each pass into the same record keyed by employeeNo. It then runs sum, updateIndex and
 * updateProduct over every record, in that order. The fields yyyy, month and input are set in
 * result and read by leave and updateIndex, so those helpers need result to run first.
 */
package rte.bl.underwrite.scoring;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.DateInfo;
import utility.underwrite.MiscFnc;

public class RteSearchIndex extends Mrte {

    /**
     * Output file shared by result and every helper; it is built under key 0 and returned under
     * key 1.
     */
    TempFile tmp;
    String yyyy, input, month;
    String[] field = {"employeeNo","name","level","class","Nmed","med","mth","sum",
                      "product","index","grade","Ncount","Ntime","Mcount","Mtime","Hcount","Htime"};
    /**
     * Widths of the fields above, matched by position, so the two arrays must stay the same length
     * and order.
     */
    int[] length = {7,100,2,1,5,5,5,4,6,5,2,5,8,5,8,5,8};
    String[] key1 = {"employeeNo"};
    String[] key2 = {"level","class","employeeNo"};

    /**
     * Expects two strings: a section code or "all", then a yyyymm month.
     */
    public boolean paramOK(Object o) {
        return CheckParam.checkStringArray(o,2);
    }

    public Object result(Object o) throws Exception {
        String[] str = (String[])o;
        Mrecord employee = CFile.opens("employee@cunderwrite");
        System.out.println("Section "+str[0]+"   Start yyyymm = "+str[1]);
        tmp = new TempFile(field,length);
        tmp.setNoOfKey(2);
        tmp.setKey(0,key1);
        tmp.setKey(1,key2);
        month = str[1].substring(4,6);
        yyyy = str[1].substring(0,4);
        input = str[1];
        String yyyymm = str[1], mm = str[1].substring(4,6);
        // The month number sets the pass count, so month 03 gives three passes: 03, then the two
        // months before it.
        for (int i = 0; i < M.ctoi(mm); i++) {
            Mrecord uservice = CFile.opens("mispre_uservice"+yyyymm+"@cunderwrite");
            Mrecord productivity = CFile.opens("mispre_productivity"+yyyymm+"@cunderwrite");
            System.out.println("yyyymm = "+yyyymm);
            uservice.start(1);
for (boolean more = employee.first(); more; more=employee.next()) {
    // Only non-reserve employees whose position starts with P are taken, excluding PE.
    if (!employee.get("reserve").equals("R")) {
        if (employee.get("position").charAt(0)=='P'){
            if (M.cmps(employee.get("position"),"PE")!=0) {
                String section = MiscFnc.toUnderwrite(employee.get("section"));
                if (M.cmps(str[0],"all")==0 || M.cmps(section,str[0])==0) {
                    // already is true when an earlier month's pass created the record, so totals
                    // build up across months instead of restarting.
                    boolean already = tmp.equal(employee.get("employeeNo"));
                    if (!already) {
                        // Zero-filling the new record lets the counters below start from zero.
                        tmp.newRecord(); tmp.initRecord('0');
                        tmp.set("employeeNo",employee.get("employeeNo"));
                    }
                    tmp.set("level",employee.get("position"));
                    tmp.set("class",employee.get("class"));
                    tmp.set("name",employee.get("firstName")+" "+employee.get("lastName"));
                    // equalGreat positions at the first service row at or after the employee
                    // number; the loop stops at the first row for another employee.
                    boolean has = uservice.equalGreat(employee.get("employeeNo"));
                    while (has && uservice.get("employeeID").equals(employee.get("employeeNo"))) {
                        if (uservice.get("policyType").charAt(0)=='N') {
                            tmp.set("Ncount",M.addnum(tmp.get("Ncount"),uservice.get("count")));
                            tmp.set("Ntime",M.addnum(tmp.get("Ntime"),uservice.get("serviceTime")));
                        } else if (uservice.get("policyType").charAt(0)=='M') {
                            tmp.set("Mcount",M.addnum(tmp.get("Mcount"),uservice.get("count")));
                            tmp.set("Mtime",M.addnum(tmp.get("Mtime"),uservice.get("serviceTime")));
                        } else if (uservice.get("policyType").charAt(0)=='I') {
                            // I-type service counts only for P1 and P2, which matches the extra
                            // term in sum.
                            if (M.cmps(employee.get("position"),"P1")==0 || M.cmps(employee.get("position"),"P2")==0) {
                                tmp.set("Hcount",M.addnum(tmp.get("Hcount"),uservice.get("count")));
                                tmp.set("Htime",M.addnum(tmp.get("Htime"),uservice.get("serviceTime")));
                            }
                        }
                        has = uservice.next();
                    }
                    if (productivity.equal(section+employee.get("employeeNo"))) {
                        tmp.set("product",M.addnum(tmp.get("product"), productivity.get("score")));
                    }
                    // Adds a record on its first month and rewrites it on later months.
                    if (!already) tmp.add(); else tmp.update();
                }
            }
        }
    }
}
            yyyymm = DateInfo.previousMonth(yyyymm);
        }
        String Ntime ="000", Mtime="000", Htime="000", product="000";
        // updateIndex divides the raw product total by month itself, so updateProduct must come
        // after it or product would be divided twice.
        sum();
        updateIndex();
        updateProduct();
        // The caller reads the result in level, class, employeeNo order.
        tmp.changeKey(1);
        System.out.println("size = "+tmp.fileSize());
        return tmp;
    }
    /**
     * For each record, index is product divided by month, then divided by the months before the
     * input month less a leave deduction. With input month 06 and 10 leave days, b1 is 5, c is 4.5
     * and index is product/06/4.5. The grade comes from checkGrade on that index.
     */
    public void updateIndex() throws Exception {
System.out.println("size = "+tmp.fileSize());
for (boolean more = tmp.first(); more; more = tmp.next()) {
    String b = "";
    String a = M.addnum(tmp.get("product"),b);
    String leave = leave(tmp.get("employeeNo"));
    String b1 = M.subnum(input.substring(4,6),"01");
    String c = "0";
    // Leave under 7 or blank deducts 0, 7 to 14 deducts 0.5, 15 to 22 deducts 1, and any other
    // value keeps 0.
    if (M.cmps(leave,"7")<0 || leave.trim().length()==0) { c = "0"; }
    else if (M.cmps(leave,"7") >= 0 && M.cmps(leave,"14")<=0) {c = "0.5"; }
    else if (M.cmps(leave,"15") >= 0 && M.cmps(leave,"22")<=0) {c = "1"; }
    c = M.subnum(b1,c);
    String a1 = M.divide(tmp.get("product"), month, 1);
    a = M.addnum(a1,b);
    a = M.divide(a,c,1);
    tmp.set("index",a);
    c = checkGrade(tmp.get("level"), a);
    tmp.set("grade",c);
    tmp.update();
}
    }
    /**
     * Turns the accumulated product total into a per-month figure.
     */
    public void updateProduct() {
for (boolean more = tmp.first(); more; more = tmp.next()) {
    String b1 = M.divide(tmp.get("product"), month, 1);
    tmp.set("product", b1);
    tmp.update();
}
    }
    /**
     * Totals one employee's leave between the first month of yyyy and the input month, read from
     * that year's leave file. ddhhmm holds days, hours and minutes in two digits each. Minutes of
     * 60 or more are carried into hours, and hours of 7.5 or more into days. Only the day total is
     * returned.
     */
    public String leave(String employeeNo) throws Exception {
        String leave = "0"; // 00 days 00 hours 00 minutes
        Mrecord lev = CFile.opens("leave"+yyyy+"@cunderwrite");
        boolean more = lev.equalGreat(employeeNo);
        String a="00", b="00", c="00";
        while (more && lev.get("employeeNo").equals(employeeNo)) {
            String date = lev.get("startDate").substring(0,6);
            // startDate's first six characters are compared as yyyymm, so rows outside January
            // through the input month are skipped.
            if (M.cmps(date,yyyy+"01")<0 || M.cmps(date,input) > 0) {
                more = lev.next();
                continue;
            }
            // Each matching record's days, hours and minutes are added to a, b and c.
            a = M.addnum(a,lev.get("ddhhmm").substring(0,2));
            b = M.addnum(b,lev.get("ddhhmm").substring(2,4));
            // Minutes are read only when the trimmed field has all six digits.
            if (lev.get("ddhhmm").trim().length()==6) c = M.addnum(c,lev.get("ddhhmm").substring(4,6));
            more = lev.next();
        }
        each : {
            while (M.cmps(c,"60")>=0) {
                String d = M.divide(c,"60",2);
                if (M.cmps(d,"1")>=0) { b = M.addnum(b,d); break each;}
            }
        }
        each: {
            // One day counts as 7.5 hours: 15 hours gives d = 2.00, which is added to the days.
            while (M.cmps(b,"7.5")>=0) {
                String d = M.divide(b, "7.5",2);
                if (M.cmps(d,"1")>=0) { a = M.addnum(a,d); break each;}
            }
        }
        leave = a;
        return leave;
    }
    /**
     * Returns the first grade, in key order among the position's rows, whose min is at or below
     * the given value, or "C" when none qualifies or the position has no rows.
     */
    public String checkGrade(String position, String product) throws Exception {
        Mrecord grade = CFile.opens("grade@cunderwrite");
        String gr = "C";
        boolean more = grade.equalGreat(position);
        while (more && grade.get("position").equals(position)) {
            int i = M.cmps(product,grade.get("min"));
            if (i >= 0) { gr = grade.get("grade"); break; }
            more = grade.next();
        }
        return gr;
    }
    /**
     * For each record, sums average time per count for N and M, plus H for P1 and P2, and adds the
     * result to the stored sum.
     */
    public void sum() {
for (boolean more = tmp.first(); more; more=tmp.next()) {
    String N = M.divide(tmp.get("Ntime"), tmp.get("Ncount"),1);
    String Mt = M.divide(tmp.get("Mtime"), tmp.get("Mcount"),1);
    String H = M.divide(tmp.get("Htime"), tmp.get("Hcount"),1);
    String sum = M.addnum(N,Mt);
    if (M.cmps(tmp.get("level"),"P1")==0 || M.cmps(tmp.get("level"),"P2")==0) {
        sum = M.addnum(sum,H);
    }
    sum = M.addnum(tmp.get("sum"),sum);
    tmp.set("sum",sum);
    tmp.update();
}
    }
}
