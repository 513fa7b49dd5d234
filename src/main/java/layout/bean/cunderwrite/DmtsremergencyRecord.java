/*
 * Static pair that converts a DmtsremergencyBean into a Record of dmtsremergency@cunderwrite and
 * back, with all field mapping left to BeanRecord.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmtsremergencyBean and a Record of dmtsremergency@cunderwrite.
public class DmtsremergencyRecord {
	public static Record getRecord(DmtsremergencyBean bean) {
		return BeanRecord.toRecord(bean, "dmtsremergency@cunderwrite");
	}

	public static DmtsremergencyBean getDmtsremergencyBean(Record record) {
		return (DmtsremergencyBean) BeanRecord.toBean(record, DmtsremergencyBean.class);
	}
}
