/*
 * Shared message text for the underwriting code, held as public static String fields that other
 * classes read by name. The fields are not final, so any code can reassign them at run time, and
 * every later reader then sees the new value.
 */
package rte.bl.underwrite.urte;

public class UT {

/**
 * None of these messages holds a format placeholder, so any detail such as a branch or number has
 * to be joined onto the string by the caller.
 */
public static String NO_RCP_RANGE = "ไม่พบข้อมูลใบรับเงินของ" ;
public static String BRANCH_NOT_FOUND = "ไม่พบข้อมูลสาขาในแฟ้ม brafile" ;
public static String NOT_IN_PORTBOOK = "ไม่พบข้อมูลสาขาในแฟ้ม portbook" ;
public static String SIGNER_NOT_FOUND = "ไม่พบชื่อผู้ลงนามสำหรับกลุ่มงานนี้" ;
public static String NO_SUB_BRANCH = "ไม่พบข้อมูลสาขาใต้สังกัดในแฟ้ม portbook" ;

public static String SUBMIT_NO_NOT_MATCH = "นำส่งไม่ตรงกับข้อมูล" ;
public static String TEMP_RP_NOT_MATCH = "ใบรับเงินชั่วคราวไม่ตรงกับข้อมูล" ;
public static String TEMP_POL_NOT_FOUND = "ไม่พบสาขา+กธ.ชั่วคราวที่ระบุ" ;
public static String NOT_SUB_BRANCH = "ไม่ใช่สาขาในความรับผิดชอบ" ;
public static String RECEIPT_RESERVED = "มีช่วงใบเสร็จสำรองแล้ว" ;
public static String RANGE_USED = "มีการใช้ช่วงใบรับเงินนี้แล้ว" ;
public static String HAVE_THIS_LAB_ALREADY = "มีข้อมูลสถานพยาบาล/ห้องปฏิบัติการนี้แล้ว" ;
public static String INSERT_SUCCESS = "เพิ่มข้อมูลเรียบร้อยแล้ว" ;
public static String UPDATE_SUCCESS = "ปรับปรุงข้อมูลเรียบร้อยแล้ว" ;
public static String DATA_NOT_FOUND = "ไม่พบข้อมูลที่ต้องการค้นหา" ;
public static String IDENTIFY_SEARCH_CONDITION = "กรุณาระบุเงื่อนไขที่ต้องการค้นหา" ;
public static String INVALID_PARAMETER = "ชนิดของพารามิเตอร์ไม่ถูกต้อง" ;
public static String INVALID_POLICYTYPE = "ประเภท กธ. ไม่ถูกต้อง" ;
public static String EMPTY_RECEIPT_RANGE = "ช่วงใบเสร็จหมด แจ้งจุดออกกธ." ;
public static String EMPTY_POLICY_NO = "ช่วงกรมธรรม์หมด แจ้งศูนย์คอมฯ" ;
public static String POLICY_RESERVED = "มีช่วงกรมธรรม์สำรองแล้ว" ;
public static String EMPTY_MAIN_POLICY = "ช่วงกรมธรรม์ส่วนกลางหมดแล้ว แจ้งศูนย์คอมฯ" ;
public static String FILE_NOT_FOUND = "ไม่พบแฟ้มข้อมูล" ;

public static String TOO_LONG_TEXT = "ข้อความยาวเกินไป" ;
public static String APP_NOT_FOUND = "ไม่พบคำขอในแฟ้มข้อมูล" ;

public static String IND = "รายเดือน" ;
public static String ORD = "รายงวด" ;

public static String PA = "PA" ;

public static String POLICY_IN_QUEUE = "มีกรมธรรม์ และ/หรือ เอกสารประกอบรอพิมพ์" ;
public static String ITEM = "รายการ" ;
public static String RP_UNDER_SAFE_MARGIN = "จำนวนใบรับเงินงวดแรกเหลือน้อยแล้ว สำรองเพิ่มด้วย" ;

public static String INVALID_PLAN_TYPE = "ประเภทกรมธรรม์ไม่ถูกต้อง" ;

public static String EMPTY_REFUSE_RUN = "ช่วงเลขที่ปฏิเสธหมด" ;
/**
 * The text itself embeds the codes 1 and 2, so it has to be edited along with any change to the
 * accepted refuse types.
 */
public static String INVALID_REFUSE_TYPE = "ประเภทการปฏิเสธไม่ถูกต้อง 1=เคสใหม่ 2=เคสเก่า" ;

}
