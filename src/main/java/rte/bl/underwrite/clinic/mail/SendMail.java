/*
 * Sends one mail described by a Vector: element 0 is the sender, 1 a Vector of receivers, 2 the
 * subject, 3 a Vector of body lines and 4 a Vector of String[] attachments. sendMail() fills a
 * TLMail from these in that order. It copies each attachment out of its stored location into /tmp
 * and attaches the copy, then adds a fixed image and hands the mail to a PostMan, which it closes
 * after sending. result() runs this for the task framework and always returns null.
 */
package rte.bl.underwrite.clinic.mail;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Vector;

import manit.MasicInputStream;

import rte.MrteUsr;

import utility.mail.AttachImage;
import utility.mail.PostMan;
import utility.mail.TLMail;
import utility.rteutility.PublicRte;

public class SendMail extends MrteUsr {

    public boolean paramOK(Object p) {
        return (p instanceof Vector);
    }

    @Override
    public Object result(Object xtra) throws Exception {
        sendMail((Vector) xtra);
        return null;
    }

    public void sendMail(Vector obj) throws Exception {
        System.out.println("---------- start " + PublicRte.getRemote());
        TLMail mail = new TLMail();
        //Sender
        System.out.println((String) obj.elementAt(0));
        mail.setSender((String) obj.elementAt(0));

        //Receiver
        Vector rec = (Vector) obj.elementAt(1);
        for (int i = 0; i < rec.size(); i++) {
            System.out.println((String) rec.elementAt(i));
            mail.addReceiver((String) rec.elementAt(i));
        }
        //Title Mail
        System.out.println((String) obj.elementAt(2));
        mail.setSubject((String) obj.elementAt(2));

        //Message Mail
        Vector Detail = (Vector) obj.elementAt(3);
        String message = "";
        // Each body line is followed by a space and a newline, so {"To You", "Thank you"} becomes
        // "To You \nThank you \n".
        for (int i = 0; i < Detail.size(); i++) {
            message += (String) Detail.elementAt(i) + " \n";
        }
        mail.setContent(message);

        //------  Attach    -----
        //first item        original file (the file in system (MultiUserFile))
        //second item       attach name (the file attach)
        System.out.println("Start Attach ");
        Vector attach = (Vector) obj.elementAt(4);
        for (int i=0;i<attach.size();i++) {
            // afile[0] has the form name@location; without an '@', indexOf gives -1 and substring
            // throws. The temp name defaults to the part before '@', so tax90054545.pdf@rptcunw
            // becomes /tmp/tax90054545.pdf.
            String[] afile = (String[]) attach.elementAt(i);
            String aname = afile[0];
            String tname = tmpPath(aname.substring(0,aname.indexOf("@")));
            //------  an attach name lets one file be attached more than once      -----
            if (afile.length > 1) {
                // A non-blank afile[1] replaces that name; its bytes in the platform charset are
                // reread as ISO-8859-1 before the path is built.
                if (afile[1].trim().length() > 0)
                    tname = tmpPath(new String(afile[1].getBytes(),"ISO-8859-1"));
            }
            System.out.println("aname - "+aname+" "+tname);
            File filet = new File(tname);
            FileOutputStream fo = new FileOutputStream(tname);
            MasicInputStream f = new MasicInputStream(aname);
            // The buffer is sized from available() and filled by a single read, then written whole
            // to the temp file, which FileOutputStream overwrites if it already exists.
            byte b[] = new byte[f.available()];
            f.read(b);
            fo.write(b);
            fo.close();
            f.close();
            
            mail.attachFile(tname);
        }
        addImageInContent(mail);

        System.out.println("---------- postman");
        PostMan post = new PostMan();
        post.sendMail(mail);
        post.close();
    }
    /**
     * Resolves name against the canonical /tmp and throws IOException when the result is /tmp
     * itself or lies outside it, e.g. "../etc/x". On success it returns the plain "/tmp/" + name
     * string, not the canonical form.
     */
    private static String tmpPath(String name) throws IOException {
        File base = new File("/tmp").getCanonicalFile();
        File target = new File(base, name).getCanonicalFile();
        if (target.equals(base) || !target.toPath().startsWith(base.toPath())) {
            throw new IOException("Invalid attach name : " + name);
        }
        return "/tmp/" + name;
    }
    /**
     * The fixed image is attached after the caller's attachments, so every mail carries it.
     */
    private void addImageInContent(TLMail mail) throws Exception {
        AttachImage att = new AttachImage();
        att.setFilePath("/c/utility/underwrite/QRCode.M.Report.png");
        System.out.println("pathfile : "+att.getFilePath());
        mail.attachFile(att.getFilePath());
    }
    /**
     * Manual run with sample addresses and two copies of one stored PDF, the second renamed
     * testTax.
     */
    public static void main(String[] args) {
        try {
            //  info 
            //  0 from     1 to     2 subject     3 body     4 attach
            Vector v = new Vector();
            v.add("sender@mail.example");

            Vector re = new Vector();
            re.add("receiver.one@mail.example");
            re.add("receiver.two@mail.example");

            v.add(re);

            v.add("Test Send Mail");

            Vector d = new Vector();
            d.add("To You");
            d.add("Thank you");
            v.add(d);

            Vector a = new Vector();
            a.add(new String[]{"tax90054545.pdf@rptcunw",""});
            a.add(new String[]{"tax90054545.pdf@rptcunw",new String("testTax")});
            v.add(a);
            SendMail sendMail = new SendMail();
            sendMail.sendMail(v);
        } catch (Exception x) {
            System.out.println("Exception : " + x.getMessage());
            x.printStackTrace();
        }
    }
}
