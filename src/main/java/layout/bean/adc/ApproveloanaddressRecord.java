/*
 * Converts ApproveloanaddressBean to a Record under the layout name approveloanaddress@adc through
 * BeanRecord. The object BeanRecord builds from a Record is cast back to ApproveloanaddressBean.
 */
package layout.bean.adc;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between ApproveloanaddressBean and a Record of approveloanaddress@adc.
public class ApproveloanaddressRecord {
	public static Record getRecord(ApproveloanaddressBean bean) {
		return BeanRecord.toRecord(bean, "approveloanaddress@adc");
	}

	public static ApproveloanaddressBean getApproveloanaddressBean(Record record) {
		return (ApproveloanaddressBean) BeanRecord.toBean(record, ApproveloanaddressBean.class);
	}
}
