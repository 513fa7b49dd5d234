/*
 * Stateless delegation to BeanRecord, using the hisloanTTTTTT@mstpolicy name outbound and the
 * HisloanTTTTTTBean class inbound; that cast throws ClassCastException on any other type.
 */
package layout.bean.mstpolicy;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between HisloanTTTTTTBean and a Record of hisloanTTTTTT@mstpolicy.
public class HisloanTTTTTTRecord {
	public static Record getRecord(HisloanTTTTTTBean bean) {
		return BeanRecord.toRecord(bean, "hisloanTTTTTT@mstpolicy");
	}

	public static HisloanTTTTTTBean getHisloanTTTTTTBean(Record record) {
		return (HisloanTTTTTTBean) BeanRecord.toBean(record, HisloanTTTTTTBean.class);
	}
}
