/*
 * Sends one test mail from the command line: args[0] is the receiver and args[1] the path of the
 * file to attach. Sender, subject and body are fixed. main exits with status 1 if sending throws
 * and with 0 otherwise.
 */
package rte.bl.underwrite.directmarketing.mail;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import utility.mail.PostMan;
import utility.mail.TLMail;

public class TestSend {
  public static void main(String[] ss) {
    try {
      String s = ss[0];
      String s1 = ss[1];
      TestSend send = new TestSend(s, s1);
      System.exit(0);
    } catch (Exception e) {
      e.printStackTrace();
      System.exit(1);
    } 
  }
  
  /**
   * All the work happens in the constructor, so creating the object sends the mail. The message is
   * fully built before PostMan is created, and PostMan is closed only after a send that did not
   * throw.
   */
  private TestSend(String s, String s1) throws Exception {
    System.out.println((new StringBuffer()).append("Send Mail To ").append(s).append(" ").append(s1).toString());
    String s2 = "Hello World";
    String s3 = s1;
    System.out.println((new StringBuffer()).append("File Name : ").append(s3).toString());
    TLMail mail = new TLMail();
    mail.setSender("sender@mail.example");
    mail.setSubject("Test Mail Execute");
    mail.setContent(s2);
    mail.addReceiver(s);
    mail.attachFile(s3);
    PostMan man = new PostMan();
    man.sendMail(mail);
    man.close();
  }
  
  private String copyFile(String s) throws Exception {
    File file = new File(s);
    File file1 = new File(file.getName());
    System.out.println((new StringBuffer()).append("OLD FILE : ").append(file.getCanonicalPath()).toString());
    System.out.println((new StringBuffer()).append("NEW FILE : ").append(file1.getCanonicalPath()).toString());
    FileInputStream stream = new FileInputStream(file);
    FileOutputStream stream1 = new FileOutputStream(file1);
    byte[] bs = new byte[stream.available()];
    stream.read(bs);
    stream1.write(bs);
    file1.deleteOnExit();
    return file.getName();
  }
}
