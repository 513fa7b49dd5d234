/*
 * Configures TableDAO with table "movie_channel" in "cunderwrite" and row class Movie_channelBean,
 * and adds nothing beyond the constructor.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.Movie_channelBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to movie_channel@cunderwrite.
public class Movie_channelDAO extends TableDAO {
	public Movie_channelDAO(UserInfo userInfo) {
		super(userInfo, "movie_channel", "cunderwrite", Movie_channelBean.class);
	}
}
