package manit;

import java.awt.Font;

/**
 * Stand-in for the framework's M: static string, number and date functions.
 * Skeleton; bodies follow.
 */
public class M {

  public static String malfun = "";

  public static int cmps(String a, String b) { return 0; }
  public static String stou(String s) { return s; }
  public static byte[] utos(String s) { return null; }
  public static String addnum(String a, String b) { return a; }
  public static String addnum(String a, String b, int d) { return a; }
  public static String subnum(String a, String b) { return a; }
  public static String subnum(String a, String b, int d) { return a; }
  public static String multiply(String a, String b, int d) { return a; }
  public static String divide(String a, String b, int d) { return a; }
  public static String setlen(String s, int n) { return s; }
  public static boolean itis(String s, char c) { return false; }
  public static String inc(String s) { return s; }
  public static String dec(String s) { return s; }
  public static int ctoi(String s) { return 0; }
  public static String itoc(int i) { return "" + i; }
  public static String itoc(long i) { return "" + i; }
  public static long ctol(String s) { return 0; }
  public static String ltoc(long l) { return "" + l; }
  public static String clears(char c, int n) { return ""; }
  public static String edits(String s) { return s; }
  public static String edits(String s, int n) { return s; }
  public static boolean match(int n, String a, int ia, String b, int ib) { return false; }
  public static String undot(String s) { return s; }
  public static String endot(String s, int d) { return s; }
  public static boolean numeric(String s) { return false; }
  public static String nextdate(String d, int n) { return d; }
  public static void strmove(int n, byte[] a, int ia, byte[] b, int ib) { }
  public static String systime() { return ""; }
  public static String sysdate() { return ""; }
  public static byte[] utok(String s) { return null; }
  public static String ktou(byte[] b) { return ""; }
  public static int ntype3(String s) { return 0; }
  public static String rshift(String s, int n, char c) { return s; }
  public static String lshift(String s, int n, char c) { return s; }
  public static String mapt(String s) { return s; }
  public static String replace(String s, String a, String b) { return s; }
  public static String replace(String s, String a) { return s; }
  public static String setfill(String s, int n, char c) { return s; }
  public static String ntot(String s) { return s; }
  public static int nfdigit(String s) { return 0; }
  public static String getmonth(int m) { return ""; }
  public static boolean dateok(String d) { return false; }
  public static String userName() { return ""; }
  public static String classPath(String s) { return s; }
  public static String load(String s) { return ""; }
  public static String load(String s, int n) { return ""; }
  public static Font getFont() { return null; }
}
