/*
 * Passes the hpayYYMM@cunderwrite layout name and the HpayYYMMBean class to BeanRecord for
 * conversion in each direction.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between HpayYYMMBean and a Record of hpayYYMM@cunderwrite.
public class HpayYYMMRecord {
	public static Record getRecord(HpayYYMMBean bean) {
		return BeanRecord.toRecord(bean, "hpayYYMM@cunderwrite");
	}

	public static HpayYYMMBean getHpayYYMMBean(Record record) {
		return (HpayYYMMBean) BeanRecord.toBean(record, HpayYYMMBean.class);
	}
}
