/*
 * Declares the remote contract that a client calls over Java RMI to work with holder cards. It
 * covers monitor tools, book registration and receipt, card delivery, English-card handling, list
 * and search queries, and the creation of new requests. Because it extends Remote, every method
 * declares RemoteException. Every argument and result (Strings, Vectors, String arrays) must be
 * serializable to cross between client and server. Lists and search results come back as raw
 * Vectors, so callers must know what element type the server puts in them.
 */
package rmiinterface;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Vector;

/**
 * <p>Title:RmiHolderCard</p>
 *
 * <p>Description:ITF ระหว่าง Client , Server
 *                เพื่อเรียกใช้งาน Class HolderCard ที่ค้องการ
 *                สภาพการทำงาน จะเป็นในลักษณ์ของ DataBase+Class
 */
public interface RmiHolderCard extends Remote{
/*
   Client (manit.M1) to Server (rmiinterface.RmiHolderCard.java)
   ปกติไม่ต้อง revised เว้นแต่มี function เพิ่ม
   หรือ function เดิมต้อง ปรับการทำงาน
*/
//--------------------  ROUTINE FOR NORMAL ---------------  Tool for Monitor
  public void cancelRequest(String waitid,String userid)
                            throws RemoteException;

  /**
   * Each of these three list operations takes a branch code and a Vector of list numbers, so a
   * whole batch of lists is handled in one remote call rather than one call per list.
   */
  public void clearNewCaseList(String branchCode, Vector listno)throws RemoteException;

  public void replacePrinted(String branchCode, Vector listno)throws RemoteException;

  public void replaceSent(String branchCode, Vector listno)throws RemoteException;

  /**
   * The range arguments start and upto are passed as Strings, so any numeric check or ordering of
   * the range is left to the server.
   */
  public void registerBook(String bookNo , String start , String upto ,
                           String userid , String branchCode, String replace)
                           throws RemoteException;

  public void receiveBook(String bookNo , String branchCode , String userid)
                           throws RemoteException;

  public void deliverCard(String cardno, String userid)
                           throws RemoteException;

  public void inReplaceList(String policyNo, String replaceModule)
                         throws RemoteException;

//========================INITIALIZE ENGLISH CARD
   public void printEnglishCard(String cardno,String userid)throws RemoteException;
   public void returnMail(String cardno,String status,String userid)throws RemoteException;
   public void deliverEngCard(String cardno, String userid)throws RemoteException;
   /**
    * Unlike the void card operations above, this one returns a String result to the caller.
    */
   public String newEnglishCard(String policyNo,String status,String userid,String status2,String effectDate,String engFirstName,String engLastName)throws RemoteException;
   public String searchNewCaseName(String firstName,String lastName)throws RemoteException;
   public Vector searchEngByPolicy(String policyno)throws RemoteException;
   public Vector searchEngByName(String firstName,String lastName)throws RemoteException;
// +++++++++++ ENGLISH CARD ถึงนี่

  public Vector getReplaceList(String branchCode)throws RemoteException;

  public Vector getPAReplaceList(String branchCode)throws RemoteException;

  public Vector getNewCaseList(String branchCode)throws RemoteException;

  public Vector searchBySequence(String cardNo)throws RemoteException;

  public Vector searchByPolicyNo(String policyNo)throws RemoteException;

  public Vector searchByReceiptNo(String receiptNo)throws RemoteException;

  public Vector searchByName(String policyNo,String codeK)throws RemoteException;

  public Vector searchBacklog(String branchCode)throws RemoteException;

  public Vector searchForSend(String branchCode)throws RemoteException;

  /**
   * Every search criterion travels as a String, including the sort choice and the two coworker
   * values.
   */
  public Vector searchBook(String searchBy , String findBy , String sortBy
                         , String coworker, String coworker2)
                         throws RemoteException;

  public Vector getAllFreeCard(String filename)throws RemoteException;
//-------------- for join me ------- current bok no

  public String getBookNumber(String receciptNo) throws RemoteException;

  /**
   * This overload takes four Strings, a receipt number being the third; the overload below takes
   * five, with an effect date and a status instead.
   */
  public String makeNewRequest(String policyNo,String replaceModule,
                               String receiptNo,String userid)
                               throws RemoteException;

  /**
   * A caller selects between the two makeNewRequest overloads only by how many String arguments it
   * passes, since every parameter has the same type.
   */
  public String makeNewRequest(String policyNo,String replaceModule,
                               String effectDate,
                               String status,String userid)
                               throws RemoteException;
//------------------ for join me -- region

  public String getRegionCode(String branchCode)throws RemoteException;
  public String getPortBranch(String branchCode)throws RemoteException;

  /**
   * The cause texts come back as a plain String array rather than a Vector.
   */
  public String[] getCauseText()throws RemoteException;

  public Vector getDailyRequest(String listNo,String userid)
                               throws RemoteException;

}
