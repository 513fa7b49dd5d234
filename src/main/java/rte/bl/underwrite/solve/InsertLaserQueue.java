package rte.bl.underwrite.solve;

import java.io.RandomAccessFile;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;

public class InsertLaserQueue {
  public static void main(String[] args) throws Exception {
    Vector v = new Vector();
    // Each line in cd.txt holds a fixed-width record; columns 17 to 25 hold the policy number that
    // marks an owner card.
    RandomAccessFile cdf = new RandomAccessFile("cd.txt", "r");
    String cdr = cdf.readLine();
    while (cdr != null) {
      // A line shorter than 25 characters throws StringIndexOutOfBoundsException and ends the run.
      String yymm = cdr.substring(0, 4);
      String appno = cdr.substring(4, 13);
      String region = cdr.substring(13, 16);
      String ptype = cdr.substring(16, 17);
      String rpno = cdr.substring(17, 25); // pol no
      v.add(rpno);
      cdr = cdf.readLine();
    }
    RandomAccessFile pqf = new RandomAccessFile("pq.txt", "r");
    Mrecord pq = Masic.opens("laser_printqueue@cunderwrite");
    String pqr = pqf.readLine();
    while (pqr != null) {
      String yymm = pqr.substring(0, 4);
      String appno = pqr.substring(4, 13);
      String pbranch = pqr.substring(13, 16);
      String ptype = pqr.substring(16, 17);
      // In pq.txt the rp number takes 12 characters, columns 17 to 29, so policy number starts at
      // 29.
      String rpno = pqr.substring(17, 29); // rp no
      String polno = pqr.substring(29, 37);
      pq.set("yymm", yymm);
      pq.set("applicationNo", appno);
      pq.set("branch", pbranch);
      pq.set("policyType", ptype);
      pq.set("rpNo", rpno);
      pq.set("policyNo", polno);
      pq.set("waterMark", "1");
      pq.set("plainPaper", "1");
      // Vector.contains is a linear scan, so each lookup costs time proportional to the number of
      // cd.txt lines.
      if (v.contains(polno))
        pq.set("ownerCard", "1");
      else
        pq.set("ownerCard", "0");
      // The record buffer is reused; every field is set again before each insert.
      pq.insert();
      System.out.println(yymm + " " + appno + " " + pbranch + " " + ptype + " " + rpno + " " + polno);
      pqr = pqf.readLine();
    }
  }
}
