/*
 * Shows a note's bookmarks in a popup window, either as a swipeable pager of bookmarked pages or
 * as a text list, and opens ViewPage at the chosen page. The constructor inflates the layout and
 * calls init. init loads the selected note through WNFileBase, fills three lists kept in pager
 * order, then builds the pager with createPageView. A pager message reaching m_ClickHandler and a
 * tap on a list row both end in goViewPage, which dismisses the popup and starts the activity.
 * Every dismissal runs uninit, which releases the pager adapter.
 */
package com.zenvetia.wnview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvetia.wnadapter.PagePageTestAdapter;
import com.zenvetia.wnbaseobject.WNBookMark;
import com.zenvetia.wnbaseobject.WNNote;
import com.zenvetia.wnfilesystem.WNFileBase;
import com.zenvetia.wnfilesystem.WNFileManager;
import com.zenvetia.wnutility.Err;
import com.zenvetia.wnutility.Global;
import com.zenvetia.worldnote.CustomViewPager;
import com.zenvetia.worldnote.R;

import java.util.ArrayList;

@SuppressLint("InflateParams")
public class ViewBookMarksPW extends PopupWindow {
	private CustomViewPager mViewPager;
	private Context m_context = null;
	private View m_bookmarkspw_main = null;
	private PagePageTestAdapter m_PagePageAdapter = null;
	/**
	 * Page identifiers of the shown bookmarks, one per pager position; the adapter receives this
	 * list as its data and the Next arrow uses its size as the page count.
	 */
	private ArrayList<String> m_PageImagePathList = new ArrayList<String>();
	/**
	 * Position of each shown bookmark's page in the note's page list, indexed by pager or list
	 * position; these are the values goViewPage sends.
	 */
	private ArrayList<Integer> m_PageIndex = new ArrayList<Integer>();
	/**
	 * Bookmark descriptions by pager position, padded with empty strings up to ten entries, so the
	 * label lookup in onPageSelected stays in range.
	 */
	private ArrayList<String> m_Bookmarks = new ArrayList<String>();
	private TextView m_tv_Bookmark = null;
	/**
	 * Pager position at the last idle scroll state; it stays -1 until the first idle state, so the
	 * first settle never counts as a repeated edge swipe.
	 */
	private int m_prevIndex = -1;
	private int m_SectionHeader = 0;
	private int m_White = 0;
	private boolean m_isThumbMode = true;
	/**
	 * Set by goViewPage before dismissing, so a handler message that arrives later cannot start
	 * ViewPage a second time.
	 */
	private boolean m_isExit = false;
	private LinearLayout m_ll_list_main = null;
	private FrameLayout m_ll_thumb_main = null;
	private Handler m_ClickHandler = null;
	/**
	 * Time of the last first-page or last-page toast, shared by both cases to allow at most one
	 * such toast per second.
	 */
	private long m_prevTime = 0;
	private ImageView m_iv_Prev = null;
	private ImageView m_iv_Next = null;

	public ViewBookMarksPW(Context context, int width, int height) {
		super();
		setWidth(width);
		setHeight(height);
		m_context = context;

		LayoutInflater aLayoutInflater =
			(LayoutInflater) m_context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		m_bookmarkspw_main = aLayoutInflater.inflate(R.layout.bookmarkspw_main, null);

		// Registered before init so that the dismiss after a failed init also runs uninit,
		// releasing the adapter if createPageView already built it.
		setOnDismissListener(new OnDismissListener() {

			@Override
			public void onDismiss() {
				ViewBookMarksPW.this.uninit();
			}

		});

		// The content view is set only when the note loaded; on any failure the popup is dismissed
		// without content.
		if (init()) {
			setContentView(m_bookmarkspw_main);
		} else {
			dismiss();
		}
	}

	@SuppressWarnings({ "deprecation", "unchecked" })
	private boolean init() {
		// This handler is handed to PagePageTestAdapter in createPageView; any message it receives
		// opens the note page behind the current pager position.
		m_ClickHandler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (m_isExit) {
					return;
				}
				goViewPage(m_PageIndex.get(mViewPager.getCurrentItem()));
			}

		};

		m_iv_Prev = (ImageView) m_bookmarkspw_main.findViewById(R.id.iv_prev);
		if (m_iv_Prev != null) {
			// Hidden at start because the pager opens at position 0; onPageSelected shows it again
			// once position 1 is reached.
			m_iv_Prev.setVisibility(View.GONE);
			m_iv_Prev.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					int iIndex = mViewPager.getCurrentItem() - 1;
					if (iIndex  >= 0) {
						mViewPager.setCurrentItem(iIndex);
					} else {
						showToastMsg(R.string.general_first_page);
					}
				}

			});
		}

		m_iv_Next = (ImageView) m_bookmarkspw_main.findViewById(R.id.iv_next);
		if (m_iv_Next != null) {
			// Starts hidden and is shown after loading only when more than one bookmarked page
			// resolved.
			m_iv_Next.setVisibility(View.GONE);
			m_iv_Next.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					int iIndex = mViewPager.getCurrentItem() + 1;
					if (iIndex < m_PageImagePathList.size()) {
						mViewPager.setCurrentItem(iIndex);
					} else {
						showToastMsg(R.string.general_last_page);
					}
				}

			});
		}

		m_ll_thumb_main = (FrameLayout) m_bookmarkspw_main.findViewById(R.id.ll_thumb_main);
		m_ll_list_main = (LinearLayout) m_bookmarkspw_main.findViewById(R.id.ll_list_main);
		m_SectionHeader = m_context.getResources().getColor(R.color.SectionHeader);
		m_White = m_context.getResources().getColor(R.color.White);
		final LinearLayout ll_thumb = (LinearLayout) m_bookmarkspw_main.findViewById(R.id.ll_thumb);
		final TextView tv_thumb = (TextView) m_bookmarkspw_main.findViewById(R.id.tv_thumb);
		final LinearLayout ll_list = (LinearLayout) m_bookmarkspw_main.findViewById(R.id.ll_list);
		final TextView tv_list = (TextView) m_bookmarkspw_main.findViewById(R.id.tv_list);
		// Tab switching is wired only when all four tab views exist. The touch listeners act on
		// ACTION_UP and return false, so the views still receive the event.
		if (ll_thumb != null && tv_thumb != null &&	ll_list != null && tv_list != null) {
			ll_thumb.setOnTouchListener(new View.OnTouchListener() {

				public boolean onTouch(View v, MotionEvent event) {
					if (event.getAction() == MotionEvent.ACTION_UP) {
						setCurrentMode(true, ll_thumb, ll_list, tv_thumb, tv_list);
					}

					return false;
				}

			});

			ll_list.setOnTouchListener(new View.OnTouchListener() {

				public boolean onTouch(View v, MotionEvent event) {
					if (event.getAction() == MotionEvent.ACTION_UP) {
						setCurrentMode(false, ll_thumb, ll_list, tv_thumb, tv_list);
					}

					return false;
				}

			});
		}

		m_tv_Bookmark = (TextView) m_bookmarkspw_main.findViewById(R.id.tv_bookmark);
		// Out-of-memory errors and any exception during loading both end in a false result, so the
		// constructor dismisses the popup instead of the error propagating.
		try {
			// With no selected note there is nothing to show; returning false makes the
			// constructor dismiss.
			if (Global.SelectNoteBase == null) {
				return false;
			}
			WNNote aNote = new WNNote();
			Err.Wnxf aSuccess = WNFileBase.getNote(Global.SelectNoteBase.identifier, aNote);
			// Any result other than SUCCESS falls through to the final return false.
			if (aSuccess == Err.Wnxf.SUCCESS) {
				int iBookmarkCount = aNote.getBookmarkCount();
				String sNoteID = aNote.identifier;
				int iPageCount = aNote.getPageCount();
				for (int i = 0; i < iBookmarkCount; i++) {
					WNBookMark aWNBookMark = aNote.bookmarks.get(i);
					// A bookmark whose page is not in the note is not shown, so pager and list
					// positions stay aligned with m_PageIndex.
					if (!aNote.pageIdentifiers.contains(aWNBookMark.pageIdentifier)) {
						continue;
					}
					WNFileManager.getPageImagePath(sNoteID, aWNBookMark.pageIdentifier);
					m_PageImagePathList.add(aWNBookMark.pageIdentifier);
					m_Bookmarks.add(aWNBookMark.desc);
				}

				// The bookmark list always shows at least 10 rows
				if (m_Bookmarks.size() < 10) {
					int iCount = 10 - m_Bookmarks.size();
					for (int i = 0; i < iCount; i++) {
						m_Bookmarks.add("");
					}
				}

				// Maps each bookmark to the position of its page in the note. Bookmarks with a
				// missing page add nothing, matching the skip above: bookmarks on p3, p9 (missing)
				// and p1 in a note with pages [p1, p2, p3] give [2, 0].
				for (int j = 0; j < iBookmarkCount; j++) {
					String aCompPageID = aNote.bookmarks.get(j).pageIdentifier;
					for (int i = 0; i < iPageCount; i++) {
						String aPageID = aNote.pageIdentifiers.get(i);
						if (aCompPageID.equals(aPageID)) {
							m_PageIndex.add(i);
							break;
						}
					}
				}

				if (m_iv_Next != null && m_PageIndex.size() > 1) {
					m_iv_Next.setVisibility(View.VISIBLE);
				}

				// Shows the first description, which is an empty padding entry when no bookmark
				// was shown.
				if (m_tv_Bookmark != null && iPageCount > 0) {
					m_tv_Bookmark.setText(m_Bookmarks.get(0));
				}

				createPageView();

				ListView lv_bookmarks = (ListView) m_bookmarkspw_main.findViewById(R.id.lv_bookmarks);
				ArrayAdapter<String> listAdapter =
					new ArrayAdapter<String>(m_context, R.layout.left_item, m_Bookmarks);
				lv_bookmarks.setAdapter(listAdapter);
				lv_bookmarks.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					public void onItemClick(AdapterView<?> parent, View view, int position,
						long id) {
						// Rows past the resolved page indexes are padding and do nothing.
						if (position < m_PageIndex.size()) {
							goViewPage(m_PageIndex.get(position));
						}
					}

				});

				return true;
			}
		} catch (OutOfMemoryError oom) {

		} catch (Exception e) {

		}

		return false;
	}

	private void uninit() {
		if (m_PagePageAdapter != null) {
			m_PagePageAdapter.gc();
		}
	}

	/**
	 * m_isExit is set before dismissing, and dismissal runs uninit, so the adapter is released and
	 * late handler messages are ignored before ViewPage starts.
	 */
	private void goViewPage(int goIndex) {
		m_isExit = true;
		dismiss();

		Intent intent = new Intent();
		intent.setClass(m_context, ViewPage.class);
		// Every page, page 0 included, is sent as "goIndex": without it ViewPage opens the saved page.
		Bundle bundle = new Bundle();
		bundle.putInt("goIndex", goIndex);
		intent.putExtras(bundle);

		// Requests garbage collection after dismissal has released the adapter.
		System.gc();

		intent.setClass(m_context, ViewPage.class);
		m_context.startActivity(intent);
	}

	private void setCurrentMode(boolean isThumbMode, LinearLayout ll_thumb, LinearLayout ll_list,
		TextView tv_thumb, TextView tv_list) {
		// Does nothing when the requested tab is already active, so repeated taps do not redo the
		// styling.
		if (m_isThumbMode != isThumbMode) {
			m_isThumbMode = isThumbMode;
			// The active tab gets the green background and white text, the other tab white with
			// section-header text, and only the matching content layout stays visible.
			if (m_isThumbMode) {
				ll_thumb.setBackgroundResource(R.drawable.tab_green);
				tv_thumb.setTextColor(m_White);
				ll_list.setBackgroundResource(R.drawable.tab_white);
				tv_list.setTextColor(m_SectionHeader);
				m_ll_thumb_main.setVisibility(View.VISIBLE);
				m_ll_list_main.setVisibility(View.GONE);
			} else {
				ll_thumb.setBackgroundResource(R.drawable.tab_white);
				tv_thumb.setTextColor(m_SectionHeader);
				ll_list.setBackgroundResource(R.drawable.tab_green);
				tv_list.setTextColor(m_White);
				m_ll_thumb_main.setVisibility(View.GONE);
				m_ll_list_main.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Must run after m_PageImagePathList and m_ClickHandler are ready, since both are passed to
	 * the adapter here; init calls it only after the lists are filled.
	 */
	private void createPageView() {
		mViewPager = (CustomViewPager) m_bookmarkspw_main.findViewById(R.id.guidePages);
		RelativeLayout rl_loading =
			(RelativeLayout) m_bookmarkspw_main.findViewById(R.id.rl_loading);
		m_PagePageAdapter =
			new PagePageTestAdapter(m_context, rl_loading, m_PageImagePathList, m_ClickHandler,
				mViewPager);
		m_PagePageAdapter.CanZoom = false;
		mViewPager.setAdapter(m_PagePageAdapter);
		mViewPager.setOnPageChangeListener(new GuidePageChangeListener());
		// ViewPager does not call onPageSelected for the starting item, so the first page's scale
		// is reset here.
		m_PagePageAdapter.resetScale(0);
	}

	/**
	 * Keeps the arrows, the bookmark label and the page scale in step with the pager position, and
	 * warns when the user swipes past either end.
	 */
	class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

		public void onPageScrollStateChanged(int aState) {
			// State 0 is the idle state. Settling twice in a row at the same edge means a swipe
			// past the end; with 4 pages, idling at 3 after a previous idle at 3 shows the
			// last-page toast.
			if (aState == 0) {
				long thisTime = System.currentTimeMillis();
				int aPosition = mViewPager.getCurrentItem();
				if (aPosition == 0 && m_prevIndex == 0) {
					// Limits the toast to one per 1000 ms, using the same m_prevTime as the
					// last-page case.
					if (thisTime - m_prevTime > 1000
						&& mViewPager.getCurrentItem() == 0) {
						m_prevTime = thisTime;
						showToastMsg(R.string.general_first_page);
					}

					if (m_iv_Prev != null) {
						if (m_iv_Prev.getVisibility() == View.VISIBLE) {
							m_iv_Prev.setVisibility(View.GONE);
						}
					}
				} else if (aPosition == m_prevIndex && aPosition == m_PageIndex.size() - 1) {
					if (thisTime - m_prevTime > 1000) {
						m_prevTime = thisTime;
						showToastMsg(R.string.general_last_page);
					}

					if (m_iv_Next != null) {
						if (m_iv_Next.getVisibility() == View.VISIBLE) {
							m_iv_Next.setVisibility(View.GONE);
						}
					}
				}

				// Recorded only on idle, so the next idle compares against where the pager last
				// came to rest.
				m_prevIndex = aPosition;
			}
		}

		public void onPageScrolled(int aPosition, float aPositionOffset, int aPositionOffsetPixels) {
		}

		/**
		 * Arrows change only at certain positions: 0 hides Prev and shows Next if there are
		 * several pages, 1 and size-2 show Prev and set Next by count, and the last position hides
		 * Next. With 5 pages, selecting position 2 leaves both arrows as they were.
		 */
		public void onPageSelected(int aPosition) {
			if (aPosition  == 0) {
				if (m_iv_Prev != null) {
					if (m_iv_Prev.getVisibility() == View.VISIBLE) {
						m_iv_Prev.setVisibility(View.GONE);
					}
				}

				if (m_iv_Next != null) {
					if (m_iv_Next.getVisibility() == View.GONE && m_PageIndex.size() > 1) {
						m_iv_Next.setVisibility(View.VISIBLE);
					}
				}
			} else if (aPosition == 1 || aPosition == m_PageIndex.size() - 2) {
				if (m_iv_Prev != null) {
					if (m_iv_Prev.getVisibility() == View.GONE) {
						m_iv_Prev.setVisibility(View.VISIBLE);
					}
				}

				if (m_iv_Next != null) {
					// With two or fewer pages, position 1 is the last one, so Next is hidden.
					if (m_PageIndex.size() <= 2) {
						if (m_iv_Next.getVisibility() == View.VISIBLE) {
							m_iv_Next.setVisibility(View.GONE);
						}
					} else {
						if (m_iv_Next.getVisibility() == View.GONE) {
							m_iv_Next.setVisibility(View.VISIBLE);
						}
					}
				}
			} else if (aPosition == m_PageIndex.size() - 1) {
				if (m_iv_Next != null) {
					if (m_iv_Next.getVisibility() == View.VISIBLE) {
						m_iv_Next.setVisibility(View.GONE);
					}
				}
			}

			if (m_tv_Bookmark != null) {
				// m_Bookmarks has at least one entry per pager position, since the pager list and
				// the descriptions grow together and padding only adds entries.
				m_tv_Bookmark.setText(m_Bookmarks.get(aPosition));
			}

			// Resets the zoom state of the newly selected page in the adapter.
			m_PagePageAdapter.resetScale(aPosition);
		}

	}

	/**
	 * Shows the string resource as a short toast.
	 */
	private void showToastMsg(int resId) {
		Toast.makeText(m_context, m_context.getString(resId), Toast.LENGTH_SHORT).show();
	}

}
