/*
 * Runs a Java main class in a child JVM and waits for it to finish. args[0] is an extra classpath
 * entry that may be empty, args[1] is the class name, and any later args are passed through. Both
 * output streams are drained and printed; a non-zero exit code is thrown as an Exception carrying
 * the error text, otherwise Boolean.TRUE is returned.
 */
package rte.bl.underwrite.directmarketing.mail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;

import rte.CheckParam;
import rte.Mrte;

public class MailExecute extends Mrte {
  public static void main(String[] ss) {
    try {
      MailExecute instance = new MailExecute();
      instance.result(ss);
      System.exit(0);
    } catch (Exception e) {
      e.printStackTrace();
      System.exit(1);
    } 
  }
  
  public boolean paramOK(Object o) {
    return CheckParam.checkStringArray(o, 0);
  }
  
  /**
   * Fixed entries, appended after the optional caller entry, each followed by ':' (the last one
   * too).
   */
  private String[] classPath = { "/c", "/c/manit/pdf/itext-2.0.1.jar", "/c/utility/mail/mail.jar", "/c/utility/mail/activation.jar" };
  
  public Object result(Object o) throws Exception {
    String[] ss = (String[])o;
    String s = ss[0];
    String s1 = ss[1];
    String s2 = "java -cp ";
    // Example: {"/app", "Main", "x"} gives "java -cp /app:/c:...:/c/utility/mail/activation.jar:
    // Main x".
    if (s.length() > 0)
      s2 = (new StringBuffer()).append(s2).append(s).append(":").toString(); 
    for (int i = 0; i < classPath.length; i++)
      s2 = (new StringBuffer()).append(s2).append(classPath[i]).append(":").toString(); 
    String s3 = (new StringBuffer()).append(s2).append(" ").append(s1).toString();
    for (int i = 2; i < ss.length; i++)
      s3 = (new StringBuffer()).append(s3).append(" ").append(ss[i]).toString(); 
    System.out.println(s3);
    // The temp file exists only so its parent, the system temp directory, can serve as the child's
    // working directory; it is deleted after the child ends.
    File file = File.createTempFile("direct", "mail");
    File parentFile = file.getParentFile();
    // exec with a single string splits the command on whitespace, so a path or argument containing
    // spaces becomes several arguments.
    Process process = Runtime.getRuntime().exec(s3, null, parentFile);
    final InputStream errStream = process.getErrorStream();
    final String[] errHolder = { "" };
    // Stderr is read on its own thread while this thread reads stdout, so the child cannot stall
    // on one full pipe while the other is being read. The one-element array lets the anonymous
    // thread hand its text back.
    Thread errThread = new Thread() {
      public void run() {
        try {
          errHolder[0] = getString(errStream);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    };
    errThread.start();
    String string = getString(process.getInputStream());
    // join must come before errHolder[0] is read, so the error text is complete and visible to
    // this thread.
    errThread.join();
    String string1 = errHolder[0];
    process.waitFor();
    int exitValue = process.exitValue();
    System.out.println((new StringBuffer()).append("LOG : ").append(string).toString());
    System.out.println((new StringBuffer()).append("ERR : ").append(string1).toString());
    file.delete();
    if (exitValue != 0)
      throw new Exception(string1); 
    return Boolean.TRUE;
  }
  
  private String getString(InputStream stream) throws Exception {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] bs = new byte[4096];
    int n;
    while ((n = stream.read(bs)) != -1)
      out.write(bs, 0, n);
    // Bytes are decoded with the platform default charset.
    return new String(out.toByteArray());
  }
}
