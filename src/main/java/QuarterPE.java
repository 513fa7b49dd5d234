/*
 * Builds one of three per-physician reports over physicianperformance records whose checkDate
 * falls between the start and end arguments. The first character of the type argument picks the
 * report. The constructor opens the file, selects index 5 and dispatches. Each find_No method
 * walks that index from startDate to endDate and keeps one TempFile row per medicalLicense with
 * running counters. It then writes the rows in license order to a file named file1_, file2_ or
 * file3_ plus the start date and ".txt", one colon-separated line per physician.
 */
import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.cfile.TempFile;

/**
 * Report 3 ชนิด สรุปตามแพทย์ (medicalLicense) ในช่วง checkDate
 *               - 1 จำนวนการตรวจทั้งหมด
 *               - 2 จำนวนที่ performance เป็น "0" และสัดส่วน
 *               - 3 จำนวนที่ result เป็น "4" และสัดส่วน
 */

class QuarterPE {

/**
 * Shared by the constructor and all three report methods; its index is chosen once by start(5)
 * before any report runs.
 */
Mrecord performance;
String startDate;
String endDate;

public static void main(String[] args) {
  // Arguments are type, start date and end date; with fewer than three this throws before anything
  // opens.
  new QuarterPE(args[0], args[1], args[2]);
}

QuarterPE(String type, String start, String end) {
  startDate = start;
  endDate = end;
  try {
    performance = Masic.opens("physicianperformance@cunderwrite");
    // The report loops position this index with startDate and bound it by checkDate, so it must be
    // selected before dispatch.
    performance.start(5);
    // Find Physician
    switch (type.charAt(0)) {
      case '1':
        find_No1();
        break;
      case '2':
        find_No2();
        break;
      case '3':
        find_No3();
        break;
    }
  }
  catch (Exception e) {
    System.out.println("error - " + e.getMessage());
  }
}

void find_No1() throws Exception {
  TempFile table = new TempFile(
    new String[] {"doctorName", "medicalLicense", "docType", "hospital", "total"},
    new int[] {50, 10, 1, 50, 3}
  );
  table.setNoOfKey(1);
  table.setKey(0, new String[] {"medicalLicense"});

  // equalGreat starts at the first key not below startDate, and the loop ends at the first
  // checkDate after endDate, so both bounds are inclusive.
  for (boolean more = performance.equalGreat(startDate); more && M.cmps(performance.get("checkDate"), endDate) <= 0; more = performance.next()) {
    // A successful equal leaves that physician's row current, which the else branch increments and
    // rewrites with update.
    if (!table.equal(performance.get("medicalLicense"))) { // New Doctor
      table.newRecord();
      table.set("doctorName", performance.get("preName").trim() + performance.get("firstName").trim() + " " + performance.get("lastName"));
      table.set("medicalLicense", performance.get("medicalLicense"));
      table.set("docType", performance.get("physicianType"));
      table.set("hospital", performance.get("hospital"));
      // Totals are three-digit strings, matching the field width, so the first visit writes "001"
      // and M.inc advances it from there.
      table.set("total", "001");
      table.add();
    }
    else {
      table.set("total", M.inc(table.get("total"))); // one more ^ ^
      table.update();
    }
  }

  FileOutputStream out = new FileOutputStream("file1_"+startDate+".txt");
  for (boolean more = table.first(); more; more = table.next()) {
    out.write(M.utos(table.get("doctorName") + ":" + table.get("medicalLicense") + ":" + table.get("docType") + ":" +
      table.get("hospital") + ":" + table.get("total")));
    // Bytes 13 and 10 end each line with CR LF.
    out.write(13);
    out.write(10);
  }
}

void find_No2() throws Exception {
  TempFile table = new TempFile(
    new String[] {"doctorName", "medicalLicense", "docType", "hospital", "total", "count"},
    new int[] {50, 10, 1, 50, 3, 3}
  );
  table.setNoOfKey(1);
  table.setKey(0, new String[] {"medicalLicense"});

  for (boolean more = performance.equalGreat(startDate); more && M.cmps(performance.get("checkDate"), endDate) <= 0; more = performance.next()) {
    if (!table.equal(performance.get("medicalLicense"))) { // New Doctor
      table.newRecord();
      table.set("doctorName", performance.get("preName").trim() + performance.get("firstName").trim() + " " + performance.get("lastName"));
      table.set("medicalLicense", performance.get("medicalLicense"));
      table.set("docType", performance.get("physicianType"));
      table.set("hospital", performance.get("hospital"));
      table.set("total", "001");
      // count starts at "001" only when the performance code begins with '0', and it is kept
      // beside total in the same row for the ratio.
      if (performance.get("performance").charAt(0) == '0') table.set("count", "001");
      else table.set("count", "000");
      table.add();
    }
    else {
      table.set("total", M.inc(table.get("total"))); // one more ^ ^
      if (performance.get("performance").charAt(0) == '0') table.set("count", M.inc(table.get("count")));
      table.update();
    }
  }

  FileOutputStream out = new FileOutputStream("file2_"+startDate+".txt");
  for (boolean more = table.first(); more; more = table.next()) {
    // count is passed through lshift with two '0' characters before being divided by total to two
    // places, and undot is applied to the quotient.
    String ratio = M.undot(M.divide(M.lshift(table.get("count"), 2, '0'), table.get("total"), 2));
    out.write(M.utos(table.get("doctorName") + ":" + table.get("medicalLicense") + ":" + table.get("docType") + ":" +
      table.get("hospital") + ":" + table.get("total") + ":" + table.get("count") + ":" + ratio));
    out.write(13);
    out.write(10);
  }
}

void find_No3() throws Exception {
  TempFile table = new TempFile(
    new String[] {"doctorName", "medicalLicense", "docType", "hospital", "total", "count"},
    new int[] {50, 10, 1, 50, 3, 3}
  );
  table.setNoOfKey(1);
  table.setKey(0, new String[] {"medicalLicense"});

  for (boolean more = performance.equalGreat(startDate); more && M.cmps(performance.get("checkDate"), endDate) <= 0; more = performance.next()) {
    if (!table.equal(performance.get("medicalLicense"))) { // New Doctor
      table.newRecord();
      table.set("doctorName", performance.get("preName").trim() + performance.get("firstName").trim() + " " + performance.get("lastName"));
      table.set("medicalLicense", performance.get("medicalLicense"));
      table.set("docType", performance.get("physicianType"));
      table.set("hospital", performance.get("hospital"));
      table.set("total", "001");
      // Same as report 2, except that a visit is counted when result begins with '4'.
      if (performance.get("result").charAt(0) == '4') table.set("count", "001");
      else table.set("count", "000");
      table.add();
    }
    else {
      table.set("total", M.inc(table.get("total"))); // one more ^ ^
      if (performance.get("result").charAt(0) == '4') table.set("count", M.inc(table.get("count")));
      table.update();
    }
  }

  FileOutputStream out = new FileOutputStream("file3_"+startDate+".txt");
  for (boolean more = table.first(); more; more = table.next()) {
    String ratio = M.undot(M.divide(M.lshift(table.get("count"), 2, '0'), table.get("total"), 2));
    out.write(M.utos(table.get("doctorName") + ":" + table.get("medicalLicense") + ":" + table.get("docType") + ":" +
      table.get("hospital") + ":" + table.get("total") + ":" + table.get("count") + ":" + ratio));
    out.write(13);
    out.write(10);
  }
}

}
