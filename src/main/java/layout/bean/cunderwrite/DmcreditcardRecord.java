/*
 * Holds two stateless static helpers that hand work to BeanRecord under the layout name
 * "dmcreditcard@cunderwrite". The reverse method casts toBean's result to DmcreditcardBean.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmcreditcardBean and a Record of dmcreditcard@cunderwrite.
public class DmcreditcardRecord {
	public static Record getRecord(DmcreditcardBean bean) {
		return BeanRecord.toRecord(bean, "dmcreditcard@cunderwrite");
	}

	public static DmcreditcardBean getDmcreditcardBean(Record record) {
		return (DmcreditcardBean) BeanRecord.toBean(record, DmcreditcardBean.class);
	}
}
