/*
 * Sends one email with a file from /tmp attached. result takes a file name and a receiver as a
 * two-element string array, adds that receiver and a second fixed receiver, and sets a fixed
 * sender and subject. It then hands the message to PostMan and closes it after sending.
 * tmpFilePath turns the bare file name into the attachment path and throws RteException with code
 * 9 when the name leads outside /tmp. A completed send returns Boolean true.
 */
package rte.bl.underwrite.book;

import java.io.File;

import manit.M;

import rte.CheckParam;
import rte.Mrte;
import rte.RteException;

import utility.mail.PostMan;
import utility.mail.TLMail;

public class RteSendEmail extends Mrte
{
  public static void main(String args[])
  {
    try
    {
      RteSendEmail tran = new RteSendEmail();
      tran.result(new String(args[0]));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  public boolean paramOK(Object parameter)
  {
    return CheckParam.checkStringArray((Object) parameter, 2);
  }
  public Object result(Object parameter)throws Exception
  {
    String[] para = (String[])parameter;
    String file = (String)para[0];
    String receiver = (String)para[1];
    System.out.println("file : "+ file + "   receiver : "+ receiver);
    TLMail m = new TLMail();
    m.addReceiver(receiver);
    m.addReceiver("user1@mail.example");
    m.setSender("webmaster@mail.example");
    m.setSubject(M.stou("\u00e1\u00a8\u00e9\u00a7\u00aa\u00d3\u00c3\u00d0\u00e0\u00ba\u00d5\u00e9\u00c2\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9"));
    System.out.println("file : "+file);
    m.attachFile(tmpFilePath(file));
    PostMan p = new PostMan();
    p.sendMail(m);
    p.close();
    System.out.println("send mail");
    return new Boolean(true);
  }
  private static String tmpFilePath(String file) throws Exception
  {
    // Both paths are canonical, so ".." segments and symbolic links are resolved before comparing;
    // e.g. "rep.pdf" gives "/tmp/rep.pdf", while "../etc/x" resolves outside and is rejected.
    File base = new File("/tmp").getCanonicalFile();
    File target = new File(base, file).getCanonicalFile();
    // Adding the separator rejects a name that resolves to /tmp itself, such as ".", and stops a
    // sibling such as "/tmpx" from passing the prefix test.
    if (!target.getPath().startsWith(base.getPath() + File.separator))
      throw new RteException("invalid file name : " + file, 9);
    return target.getPath();
  }
}
