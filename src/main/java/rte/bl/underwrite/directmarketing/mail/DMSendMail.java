/*
 * Builds and sends one mail from a positional Vector: 0 is the sender, 1 a Vector of receivers, 2
 * the subject, 3 a Vector of body lines and 4 a Vector of String arrays naming attachments. Each
 * attachment is read through MasicInputStream, written to a local file, and that file is attached.
 * PostMan then sends the mail and is closed; result returns null and failures surface as
 * exceptions.
 */
package rte.bl.underwrite.directmarketing.mail;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Vector;

import manit.MasicInputStream;

import rte.MrteUsr;

import utility.mail.PostMan;
import utility.mail.TLMail;
import utility.rteutility.PublicRte;

public class DMSendMail extends MrteUsr {
  public boolean paramOK(Object ob) {
    if (ob instanceof Vector)
      return true; 
    return false;
  }
  
  public Object result(Object ob) throws Exception {
    sendMail((Vector)ob);
    return null;
  }
  
  public void sendMail(Vector s) throws Exception {
    System.out.println("---------- start " + PublicRte.getRemote());
    TLMail mail = new TLMail();
    System.out.println((String)s.elementAt(0));
    mail.setSender((String)s.elementAt(0));
    Vector rec = (Vector)s.elementAt(1);
    int i;
    for (i = 0; i < rec.size(); i++) {
      System.out.println((String)rec.elementAt(i));
      mail.addReceiver((String)rec.elementAt(i));
    } 
    System.out.println((String)s.elementAt(2));
    mail.setSubject((String)s.elementAt(2));
    Vector detail = (Vector)s.elementAt(3);
    String content = "";
    // Each body line gets a space and a newline after it, so "To You" and "Thank you" become "To
    // You \nThank you \n".
    for (i = 0; i < detail.size(); i++)
      content = String.valueOf(content) + (String)detail.elementAt(i) + " \n"; 
    mail.setContent(content);
    System.out.println("Start Attach ");
    Vector attach = (Vector)s.elementAt(4);
    for (i = 0; i < attach.size(); i++) {
      String[] afile = (String[])attach.elementAt(i);
      String aname = afile[0];
      // The default local copy is /tmp/ plus the part of the name before '@', so "a.pdf@store"
      // goes to /tmp/a.pdf. A name without '@' makes substring throw, and a non-blank second array
      // element replaces this path.
      String tname = "/tmp/" + aname.substring(0, aname.indexOf("@"));
      if (afile.length > 1 && afile[1].trim().length() > 0)
        tname = afile[1]; 
      System.out.println("aname - " + aname + " " + tname);
      File file = new File(tname);
      FileOutputStream fo = new FileOutputStream(tname);
      MasicInputStream f = new MasicInputStream(aname);
      byte[] b = new byte[f.available()];
      f.read(b);
      fo.write(b);
      fo.close();
      f.close();
      mail.attachFile(tname);
    } 
    System.out.println("---------- postman");
    PostMan post = new PostMan();
    post.sendMail(mail);
    post.close();
  }
  
  public static void main(String[] args) {
    try {
      Vector v = new Vector();
      v.add("sender@mail.example");
      Vector re = new Vector();
      re.add("receiver1@mail.example");
      re.add("receiver2@mail.example");
      v.add(re);
      v.add("Dev Test Send Mail");
      Vector d = new Vector();
      d.add("To You");
      d.add("Thank you");
      v.add(d);
      Vector a = new Vector();
      a.add(new String[] { "tax90054545.pdf@rptcunw", "" });
      a.add(new String[] { "tax90054545.pdf@rptcunw", "testTax" });
      v.add(a);
      (new DMSendMail()).sendMail(v);
    } catch (Exception e) {
      System.out.println("Exception : " + e.getMessage());
      e.printStackTrace();
    } 
  }
}
