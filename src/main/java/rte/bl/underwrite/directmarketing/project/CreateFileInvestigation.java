/*
 * Builds colon-separated report lines for investigation visits whose process step '15' was
 * received in a given period, for export as CSV. result compares its string argument with the
 * first six characters of psReceiveDate while it walks every investigation record and attaches the
 * assigned employee. For each visit on the request date, it reads process rows from a yearly job
 * file (case type 'P') or from unwjobprocess, and adds one line per qualifying row. calDate and
 * calWorkDate give the calendar and working day spans, and main writes the lines out.
 */
package rte.bl.underwrite.directmarketing.project;

import java.io.FileOutputStream;
import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class CreateFileInvestigation extends Mrte {
  public boolean paramOK(Object o) {
    if (o instanceof String)
      return true; 
    return false;
  }
  
  public Object result(Object o) throws Exception {
    String s = (String)o;
    Vector vector = new Vector();
    Mrecord mrecord = Masic.opens("investigation@cunderwrite");
    Mrecord mrecord1 = Masic.opens("investigatorvisit@cunderwrite");
    Mrecord mrecord2 = Masic.opens("unwjobprocess@cunderwrite");
    Mrecord mrecord3 = Masic.opens("area@cunderwrite");
    Mrecord mrecord4 = Masic.opens("areaname@cunderwrite");
    Mrecord mrecord5 = Masic.opens("invemployee@cunderwrite");
    Mrecord mrecord6 = Masic.opens("invworkemployee@cunderwrite");
    mrecord.start(3);
    String s1 = "";
    for (boolean first = mrecord.first(); first; first = mrecord.next()) {
      String s2 = mrecord.get("caseType");
      String s3 = mrecord.get("referenceNo");
      String s4 = mrecord.get("requestDate");
      // Employee number and name stay "-" when the order has no assignment or its employee is not
      // found.
      String s5 = "-";
      String s6 = "-";
      System.out.println((new StringBuffer()).append("RefNo : ").append(s2).append(" ").append(mrecord.get("referenceNo")).toString());
      System.out.println((new StringBuffer()).append("orderNo : ").append(mrecord.get("orderNo")).toString());
      if (mrecord6.equal(mrecord.get("orderNo"))) {
        System.out.println("eq iwe");
        if (mrecord5.equal(mrecord6.get("employeeNo"))) {
          System.out.println("eq iem");
          s5 = mrecord5.get("employeeNo");
          s6 = (new StringBuffer()).append(mrecord5.get("preName").trim()).append(" ").append(mrecord5.get("firstName").trim()).append(" ").append(mrecord5.get("lastName").trim()).toString();
        } 
      } 
      // Starts at the first visit keyed at or after caseType plus referenceNo and stops once
      // either field differs, so only this case's visits are read; of those, only visits with the
      // investigation's request date are used.
      for (boolean equalGreat = mrecord1.equalGreat((new StringBuffer()).append(s2).append(s3).toString()); equalGreat && s2.equals(mrecord1.get("caseType")) && s3.equals(mrecord1.get("referenceNo")); equalGreat = mrecord1.next()) {
        if (s4.compareTo(mrecord1.get("requestDate")) == 0) {
          System.out.println((new StringBuffer()).append("for loop vis type : ").append(s2).toString());
          String s7 = "";
          String s8 = "";
          String s9 = (new StringBuffer()).append(s3).append(":").append(s4).append(":").append(mrecord1.get("visitDate")).toString();
          // Province and area names stay empty when the province or its area group is not found.
          if (mrecord3.equal(mrecord1.get("province"))) {
            s8 = mrecord3.get("provinceName").trim();
            if (mrecord4.equal(mrecord3.get("areaGroup")))
              s7 = mrecord4.get("areaName").trim(); 
          } 
          if (mrecord.get("caseType").charAt(0) == 'P') {
            // For case type 'P', process rows sit in a per-year file named "job" plus the first
            // four characters of receiveDate; if that file does not exist, the visit adds no
            // lines.
            if (CFile.isFileExist((new StringBuffer()).append("job").append(mrecord.get("receiveDate").substring(0, 4)).append("@cunderwrite").toString())) {
              Mrecord mrecord7 = Masic.opens((new StringBuffer()).append("job").append(mrecord.get("receiveDate").substring(0, 4)).append("@cunderwrite").toString());
              for (boolean equalGreat1 = mrecord7.equalGreat(s3); equalGreat1 && mrecord7.get("applicationNo").equals(s3); equalGreat1 = mrecord7.next()) {
                // A row qualifies when processNo is "15", psReceiveDate starts with the requested
                // period, M.cmps of sendDate and the request date is 0, and the remark does not
                // contain the fixed text given to M.stou.
                if (mrecord7.get("processNo").trim().equals("15") && mrecord7.get("psReceiveDate").substring(0, 6).compareTo(s) == 0 && M.cmps(mrecord7.get("sendDate"), s4) == 0 && mrecord7.get("remark").trim().indexOf(M.stou("\u00c2\u00a1\u00e0\u00c5\u00d4\u00a1")) < 0) {
                  String s10 = mrecord7.get("psReceiveDate");
                  String s11 = calWorkDate(s4, mrecord1.get("visitDate"));
                  String s12 = calWorkDate(mrecord1.get("visitDate"), s10);
                  String s13 = calDate(s4, mrecord1.get("visitDate"));
                  String s14 = calDate(mrecord1.get("visitDate"), s10);
                  String s15 = (new StringBuffer()).append(mrecord.get("preName").trim()).append(" ").append(mrecord.get("firstName").trim()).append(" ").append(mrecord.get("lastName").trim()).toString();
                  // Field order: reference, request date, visit date, receive date, working days
                  // request-to-visit and visit-to-receive, calendar days for the same two spans,
                  // area, employee number, employee name, sum through M.edits, province, result,
                  // order number, insured name.
                  vector.add((new StringBuffer()).append(s9).append(":").append(s10).append(":").append(s11).append(":").append(s12).append(":").append(s13).append(":").append(s14).append(":").append(s7).append(":").append(s5).append(":").append(s6).append(":").append(M.edits(mrecord.get("sum"))).append(":").append(s8).append(":").append(mrecord.get("result").trim()).append(":").append(mrecord.get("orderNo")).append(":").append(s15).toString());
                } 
              } 
            } 
          } else {
            // Other case types read unwjobprocess by referenceNo. Rows whose sendDate is not
            // exactly the request date are skipped before the remaining tests.
            for (boolean equalGreat1 = mrecord2.equalGreat(s3); equalGreat1 && mrecord2.get("referenceNo").equals(s3); equalGreat1 = mrecord2.next()) {
              if (mrecord2.get("sendDate").equals(s4)) {
                System.out.println((new StringBuffer()).append("for loop unw : ").append(s3).append(" ").append(s4).toString());
                if (mrecord2.get("processNo").trim().equals("15") && mrecord2.get("psReceiveDate").substring(0, 6).compareTo(s) == 0 && mrecord2.get("remark").trim().indexOf(M.stou("\u00c2\u00a1\u00e0\u00c5\u00d4\u00a1")) < 0) {
                  String s10 = mrecord2.get("psReceiveDate");
                  String s11 = calWorkDate(s4, mrecord1.get("visitDate"));
                  String s12 = calWorkDate(mrecord1.get("visitDate"), s10);
                  String s13 = calDate(s4, mrecord1.get("visitDate"));
                  String s14 = calDate(mrecord1.get("visitDate"), s10);
                  String s15 = (new StringBuffer()).append(mrecord.get("preName").trim()).append(" ").append(mrecord.get("firstName").trim()).append(" ").append(mrecord.get("lastName").trim()).toString();
                  vector.add((new StringBuffer()).append(s9).append(":").append(s10).append(":").append(s11).append(":").append(s12).append(":").append(s13).append(":").append(s14).append(":").append(s7).append(":").append(s5).append(":").append(s6).append(":").append(M.edits(mrecord.get("sum"))).append(":").append(s8).append(":").append(mrecord.get("result").trim()).append(":").append(mrecord.get("orderNo")).append(":").append(s15).toString());
                } 
              } 
            } 
          } 
        } 
      } 
    } 
    return vector;
  }
  
  /**
   * Returns "0" when M.itis(date, '0') holds for either date and "1" when M.cmps puts the first
   * date after the second. Otherwise it returns DateInfo.calDay's count as text, so a reversed
   * span never gives a negative value.
   */
  public String calDate(String s, String s1) throws Exception {
    System.out.println((new StringBuffer()).append(s).append("  ").append(s1).toString());
    if (M.itis(s, '0'))
      return "0"; 
    if (M.itis(s1, '0'))
      return "0"; 
    if (M.cmps(s, s1) > 0)
      return "1"; 
    return M.itoc(DateInfo.calDay(s, s1));
  }
  
  /**
   * Uses the same "0" and "1" early returns as calDate. It counts the days one to calDay after s
   * that DateInfo.isHoliday rejects, takes one off when s itself is a holiday, and never returns
   * less than 1. Example: a 3-day span with one holiday gives 2, or 1 if s is also a holiday; a
   * same-day span gives 1.
   */
  public String calWorkDate(String s, String s1) throws Exception {
    System.out.println((new StringBuffer()).append(s).append("  ").append(s1).toString());
    if (M.itis(s, '0'))
      return "0"; 
    if (M.itis(s1, '0'))
      return "0"; 
    if (M.cmps(s, s1) > 0)
      return "1"; 
    int calDay = DateInfo.calDay(s, s1);
    int i = 0;
    for (int i1 = 1; i1 <= calDay; i1++) {
      if (!DateInfo.isHoliday(DateInfo.nextDay(s, i1)))
        i++; 
    } 
    if (DateInfo.isHoliday(s))
      i--; 
    if (i <= 0)
      i = 1; 
    return M.itoc(i);
  }
  
  public static void main(String[] ss) {
    try {
      // args[0] is the period passed to result and args[1] the output name without ".csv"; each
      // line is written through M.utos with a newline after it.
      FileOutputStream stream = new FileOutputStream((new StringBuffer()).append(ss[1]).append(".csv").toString());
      CreateFileInvestigation i = new CreateFileInvestigation();
      Vector vector = (Vector)i.result(ss[0]);
      for (int i2 = 0; i2 < vector.size(); i2++) {
        String s = (String)vector.get(i2);
        stream.write(M.utos((new StringBuffer()).append(s).append("\n").toString()));
      } 
      System.exit(0);
    } catch (Exception e) {
      System.out.println((new StringBuffer()).append("Error : ").append(e.getMessage()).toString());
      System.exit(1);
    } 
  }
}
