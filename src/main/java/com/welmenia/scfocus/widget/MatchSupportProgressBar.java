/*
 * A custom view draws one row per semicolon-separated tag and lets the user pick a row by tapping
 * it. Before voting, rows show a background, with a 1dp outline on checked rows; after voting,
 * each row also fills a bar to its percentage and shows the percentage on the right.
 * setTagTextList builds the rows, onMeasure sizes the view and computes each row's tap box, and
 * the setState, setItemStatus and setPercentState methods change the checked and voted state and
 * trigger a redraw. The voted flag decides both the look and whether touches are taken.
 */
package com.welmenia.scfocus.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class MatchSupportProgressBar extends View {

	/**
	 * Stays true from a down on a row until the finger moves more than 50px, and decides whether
	 * the up fires the listener.
	 */
	boolean isCover = false;
	/**
	 * Down position and the row index hit by it, kept for the move and up events of the same
	 * gesture.
	 */
	int x,y,result;
	//线条中填入的文字
	private int mTagTextSize = sp2px(DEFAULT_SIZE_TAG_TEXT);
	private int mTagTextColor = DEFAULT_COLOR_TAG_TEXT;
	/**
	 * Tag colors for the checked, voted, and voted-and-checked states; each of them falls back to
	 * mTagTextColor when its attribute is unset.
	 */
	private int mTagTextColorSel = DEFAULT_COLOR_TAG_TEXT;
	private int mTagTextColorVoted = DEFAULT_COLOR_TAG_TEXT;
	private int mTagTextColorVotedSel = DEFAULT_COLOR_TAG_TEXT;
	private ArrayList<String> mTagTextList = new ArrayList<>();
	private ArrayList<Integer> mPercentList = new ArrayList<>();

	private static final int DEFAULT_COLOR_REACH = 0xFFD9D9D9;
	private static final int SELECTED_COLOR_REACH = 0xFFCDD3ED;
	private int mReachHeight = dp2px(DEFAULT_HEIGHT_REACH);
	private int mReachColor = DEFAULT_COLOR_REACH;
	private int mSelectedReachColor = SELECTED_COLOR_REACH;

	//未达到的背景圆角
	private int mProgressRadio = dp2px(DEFAULT_PROGRESS_RADIO);
	/**
	 * Measured width minus horizontal padding; every bar and the percentage label are laid out
	 * against this width.
	 */
	private int mRealWidth;

	private static final int DEFAULT_COLOR_BACKGROUND = 0xFFE6E6E6;
	private static final int SELECTED_COLOR_BACKGROUND = 0xFFE3E5F1;
	private int mBackGroundHeight = dp2px(DEFAULT_HEIGHT_BACKGROUND);
	private int mBackGroundColor = DEFAULT_COLOR_BACKGROUND;
	private int mSelectedBackGroundColor = SELECTED_COLOR_BACKGROUND;

	//后面的数字百分比
	private static final int DEFAULT_COLOR_PERCENT = 0xFF121214;
	private int mPercentColor = DEFAULT_COLOR_PERCENT;
	private int mPercentSize = sp2px(DEFAULT_SIZE_PERCENT);

	private static final int DEFAULT_COLOR_TAG_TEXT = 0xFF121214;

	private static final int DEFAULT_HEIGHT_BACKGROUND = 44;
	private static final int DEFAULT_HEIGHT_REACH = 44;
	private static final String DEFAULT_TAG_TEXT = "主胜;广;主负";
	private static final String DEFAULT_PERCENT_TEXT = "0";
	private static final int DEFAULT_LINE_SPACING = 8;
	private static final int DEFAULT_SIZE_TAG_TEXT = 14;
	private static final int DEFAULT_OFFSETX = 8;
	private static final int DEFAULT_OFFSETR = 8;
	private static final int DEFAULT_SIZE_PERCENT = 14;
	/**
	 * Set to the tag count by initView and stays 0 until then; the measured height and the
	 * animation loops use it.
	 */
	private int DEFAULT_LINE_NUMBER;
	private static final int DEFAULT_PROGRESS_RADIO = 2;

	private int offsetX = dp2px(DEFAULT_OFFSETX);
	private int offsetR = dp2px(DEFAULT_OFFSETR);
	private int offsetForBitmap;
	private boolean voted = false;
	private OnRightTextClickListener mOnRightTextClickListener;
	private Context mContext;
	//每一行之间的空间(第一行的Top = position*(backgroundheight + linespacing)
	private int mLineSpacing = dp2px(DEFAULT_LINE_SPACING);
	//线条类
	private List<Line> mLineList = new ArrayList<>();
	/**
	 * Geometry and state of one row: the vertical span it is drawn in, the tap box, whether it is
	 * checked, and the tag and percentage text.
	 */
	public static class Line {
		private int rectTop;
		private int rectBottom;
		private boolean isChecked = false;
		private String mPercentText = "";
		private String mTagText = "";
		private int bitmapY;
//创建四个边距变量来控制可点击图片的范围
		private int supportBtnL, supportBtnT, supportBtnR, supportBtnB;
	}

	public MatchSupportProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mContext = context;
		obtainStyledAttrs(attrs);
	}

	public MatchSupportProgressBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MatchSupportProgressBar(Context context) {
		this(context, null);
	}
	//获取xml参数
	private void obtainStyledAttrs(AttributeSet attrs) {
		// Attribute indexes follow the order of the MatchSupportProgressBar styleable.
		TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MatchSupportProgressBar);
		if (typedArray.getString(8)!=null){
			// The corner radius is read as a string and parsed as an integer, so it is used as raw
			// pixels; a non-numeric value throws NumberFormatException.
			mProgressRadio = Integer.parseInt(typedArray.getString(8));
		}
		if (typedArray.getString(13)!=null){
			mTagTextString = typedArray.getString(13);
		}
		mTagTextSize = (int) typedArray.getDimension(18, (float) mTagTextSize);
		mTagTextColor = typedArray.getColor(14, mTagTextColor);
		mTagTextColorSel = typedArray.getColor(15, mTagTextColor);
		mTagTextColorVoted = typedArray.getColor(16, mTagTextColor);
		mTagTextColorVotedSel = typedArray.getColor(17, mTagTextColor);


		mReachColor = typedArray.getColor(9, mReachColor);
		mSelectedReachColor = typedArray.getColor(12, mSelectedReachColor);
		mReachHeight = (int) typedArray.getDimension(10, (float) mReachHeight);

		mBackGroundColor = typedArray.getColor(1, mBackGroundColor);
		mSelectedBackGroundColor = typedArray.getColor(11, mSelectedBackGroundColor);
		mBackGroundHeight = (int) typedArray.getDimension(2, (float) mBackGroundHeight);

		mPercentColor = typedArray.getColor(6, mPercentColor );
		mPercentSize = (int) typedArray.getDimension(7, (float) mPercentSize);

		offsetX = (int) typedArray.getDimension(4, (float) offsetX);
		offsetR = (int) typedArray.getDimension(3, (float) offsetR);
		mLineSpacing = (int) typedArray.getDimension(0, (float) mLineSpacing);
		typedArray.recycle();
	}
	/**
	 * The default splits into three tags on its semicolons.
	 */
	private String mTagTextString = DEFAULT_TAG_TEXT;

	/**
	 * Resets the rows, percentages and tags before rebuilding, so calling it again replaces the
	 * rows instead of adding to them; until it is called the view has no rows.
	 */
	public void setTagTextList(String mTag) {
		this.mTagTextString = mTag;
		mLineList = new ArrayList<>();
		mPercentList = new ArrayList<>();
		mTagTextList = new ArrayList<>();
		initView();
	}

	private void initView() {
		voted = false;

		// The larger text size is set here so that measureHeight's text height covers both the
		// tags and the percentages.
		mPaint.setTextSize(Math.max(mTagTextSize, mPercentSize));

		for (String s : mTagTextString.split(";")) {
			mTagTextList.add(s);
		}
		DEFAULT_LINE_NUMBER = mTagTextList.size();
		for (int i = 0; i < DEFAULT_LINE_NUMBER; i ++) {
			Line line = new Line();
			line.mTagText = mTagTextList.get(i);
			line.mPercentText = "0";
			// Rows are stacked with the spacing between them; with 44px rows and 8px spacing, row
			// 2 spans 104 to 148.
			line.rectTop = i * mLineSpacing + i * mBackGroundHeight;
			line.rectBottom = i * (mLineSpacing + mBackGroundHeight) + mBackGroundHeight;
			line.isChecked = false;
			mLineList.add(line);
		}

		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = MeasureSpec.getSize(widthMeasureSpec);

		setMeasuredDimension( width, measureHeight(heightMeasureSpec));
		// The width comes straight from the spec size and ignores the mode.
		mRealWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
		saveSupportBtn(width);
	}



	/**
	 * Each tap box spans the full width inside the padding and the same vertical span as its drawn
	 * row, so taps in the spacing between rows hit nothing.
	 */
	private void saveSupportBtn(int width) {
		int lineSize = mLineList.size();
		for (int i = 0; i < lineSize ;i++) {
			mLineList.get(i).supportBtnL = getPaddingLeft();
			mLineList.get(i).supportBtnT = i * (mLineSpacing+ mBackGroundHeight);
			mLineList.get(i).supportBtnB = i * (mLineSpacing + mBackGroundHeight) + mBackGroundHeight;
			mLineList.get(i).supportBtnR = width - getPaddingRight();
		}
	}
	//测量高度
	private int measureHeight(int measureSpec) {
		// EXACTLY uses the given size; otherwise the height fits every row and AT_MOST caps it at
		// the spec size.
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);
		if (specMode == MeasureSpec.EXACTLY) {
			return specSize;
		} else {
			int textHeight = (int)(mPaint.descent() - mPaint.ascent());
			// Each row gets the largest of the reach height, the background height and the text
			// height; for example, three rows of 44px with 8px spacing give 3*44 + 2*8 = 148 plus
			// padding.
			int height = getPaddingBottom() + getPaddingTop() + DEFAULT_LINE_NUMBER * Math.max(Math.max(mReachHeight,mBackGroundHeight), Math.abs(textHeight)) + (DEFAULT_LINE_NUMBER-1) * mLineSpacing;
			if (specMode == MeasureSpec.AT_MOST) {
				height = Math.min(height, specSize);
			}

			return height;
		}
	}

	private Paint mPaint = new Paint();
	private Paint mPaintStroke = new Paint();
	@Override
	protected void onDraw(Canvas canvas) {
		// Everything is shifted right by the left padding, so x coordinates below start at the
		// content edge.
		canvas.save();
		canvas.translate(getPaddingLeft(), 0);
		mPaint.setAntiAlias(true);
		mPaint.setStyle(Paint.Style.FILL);
		mPaint.setColor(mBackGroundColor);

		mPaintStroke.setAntiAlias(true);
		mPaintStroke.setStyle(Paint.Style.STROKE);
		mPaintStroke.setStrokeWidth(dp2px(1));
		mPaintStroke.setColor(mSelectedBackGroundColor);
		//已投票时绘制进度，否则绘制背景和选中边框
		if (voted) {
			int lineNumber = mLineList.size();
			for (int i = 0; i < lineNumber; i++) {
				// 画背景圆角
				mPaint.setColor(mBackGroundColor);
				// Full-width background first, then the filled bar over it.
				RectF  backRect = new RectF(0, mLineList.get(i).rectTop, mRealWidth, mLineList.get(i).rectBottom);
				canvas.drawRoundRect(backRect, mProgressRadio, mProgressRadio, mPaint);

				if (mLineList.get(i).isChecked) {
					mPaint.setColor(mSelectedReachColor);
				} else {
					mPaint.setColor(mReachColor);
				}
				// The percentage text is parsed as a float and scaled to the width, so "37.5" on a
				// 300px width gives a 112.5px bar; text that is not a number throws.
				float rectWidth = Float.parseFloat(mLineList.get(i).mPercentText) * 1.0f / 100.0f * mRealWidth;
				RectF rect = new RectF(0, mLineList.get(i).rectTop, rectWidth,mLineList.get(i).rectBottom );
				canvas.drawRoundRect(rect, mProgressRadio, mProgressRadio, mPaint);
			}

		} else {
			int lineNumber = mLineList.size();

			for (int i = 0; i < lineNumber; i++) {
				RectF rect = null;

				rect = new RectF(0, mLineList.get(i).rectTop, mRealWidth, mLineList.get(i).rectBottom);
				canvas.drawRoundRect(rect, mProgressRadio, mProgressRadio, mPaint);
				if (mLineList.get(i).isChecked) {
					mPaintStroke.setColor(mSelectedBackGroundColor);
					// The outline is inset by 1dp on every side so the 1dp stroke stays inside the
					// row.
					RectF rectStrokeCheck = new RectF(dp2px(1), mLineList.get(i).rectTop + dp2px(1), mRealWidth - dp2px(1), mLineList.get(i).rectBottom - dp2px(1));
					canvas.drawRoundRect(rectStrokeCheck, mProgressRadio, mProgressRadio, mPaintStroke);
				}
			}
		}

		//文字
		mPaint.setStyle(Paint.Style.FILL);
		mPaint.setTextSize(mTagTextSize);
		// These metrics are taken at the tag size and reused below for the percentage baselines.
		Paint.FontMetricsInt fontMetricsInt = mPaint.getFontMetricsInt();
		int lineNumber = mLineList.size();

		for (int i = 0; i < lineNumber; i++) {
			if (mLineList.get(i).isChecked) {
				if (voted) {
					mPaint.setColor(mTagTextColorVotedSel);
				} else {
					mPaint.setColor(mTagTextColorSel);
				}
			} else if (voted){
				mPaint.setColor(mTagTextColorVoted);
			} else {
				mPaint.setColor(mTagTextColor);
			}
			RectF tagRect = new RectF(0, mLineList.get(i).rectTop, mRealWidth, mLineList.get(i).rectBottom);
			// Centers the text vertically in the row; for a row from 0 to 44 with metrics top -15
			// and bottom 4, the baseline is (44 - 4 + 15) / 2 = 27.
			int baseLine = (int) ((tagRect.bottom + tagRect.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2);
			String drawText = mLineList.get(i).mTagText;

			Rect mBound = new Rect();
			mPaint.getTextBounds(drawText, 0, drawText.length(), mBound);
			int textWidth = mBound.width();
			//文字可用的宽度，减去两侧边距
			int startDraw = getWidth() - offsetX - offsetR;
			if (voted) {
				// After a vote, the width the tag may use also loses the percentage label and the
				// gap from ScreenUtils.getTrueDp for 12.
				startDraw -= percentWidth(mLineList.get(i).mPercentText, mPaint) + ScreenUtils.getTrueDp(mContext, 12);
			}
			int cut = -1;
			// Finds the first prefix length t that is wider than the available width and keeps t -
			// 1 as the split point; the full string itself is never measured, so cut stays -1 if
			// only the whole text overflows.
			for (int t=0; t<drawText.length(); t++){
				String showTxt = drawText.substring(0,t);
				mPaint.getTextBounds(showTxt, 0, showTxt.length(), mBound);
				if (mBound.width() > startDraw){//超长就截断
					cut = t - 1;
					break;
				}
			}

			//绘制文字
			if (textWidth > startDraw && cut>-1){
				String fu = drawText.substring(0,cut);
				canvas.drawText(fu, offsetX, baseLine - (fontMetricsInt.bottom - fontMetricsInt.top) / 2, mPaint);
				// The second line takes everything after the first line.
				fu = drawText.substring(fu.length());
				cut = -1;
				for (int t=0; t<fu.length(); t++){
					String showTxt = fu.substring(0,t);
					mPaint.getTextBounds(showTxt, 0, showTxt.length(), mBound);
					if (mBound.width() > startDraw){//超长就截断
						cut = t - 1;
						break;
					}
				}
				// A second line that is still too wide is cut like the first, then loses one more
				// character and gets "..." appended.
				if (cut != -1){
					fu = fu.substring(0,cut);
					fu = fu.substring(0,fu.length()-1) + "...";
				}
				canvas.drawText(fu, offsetX, baseLine + (fontMetricsInt.bottom - fontMetricsInt.top) / 2, mPaint);
			}else {
				canvas.drawText(drawText, offsetX, baseLine, mPaint);
			}


		}
		//绘制百分比
		lineNumber = mLineList.size();
		for (int i = 0; i < lineNumber; i++) {
			// Percentages are only drawn after a vote, right-aligned before the same gap that the
			// tag width reserved.
			mPaint.setTextSize(mPercentSize);
			RectF rectPercent = new RectF(0, mLineList.get(i).rectTop, mRealWidth, mLineList.get(i).rectBottom);
			int baseLine = (int) ((rectPercent.bottom + rectPercent.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2);

			if (voted) {
				if (mLineList.get(i).isChecked) {
					mPaint.setColor(mTagTextColorVotedSel);
				} else {
					mPaint.setColor(mTagTextColorVoted);
				}
				// The label's left edge is the content width minus the label's own measured width
				// and the gap.
				canvas.drawText(mLineList.get(i).mPercentText +"%" , mRealWidth - percentWidth(mLineList.get(i).mPercentText, mPaint) - ScreenUtils.getTrueDp(mContext, 12), baseLine, mPaint);

			}
		}

		canvas.restore();
	}

	/**
	 * Measures the label together with its "%" sign, matching the text that is drawn.
	 */
	private int percentWidth(String mPercentText, Paint mPaint) {
		String strPercent = mPercentText + "%";
		Rect mBound = new Rect();
		mPaint.getTextBounds(strPercent, 0, strPercent.length(), mBound);
		return mBound.width();
	}

	/**
	 * Once voted, the view takes no touches; before that, a click is a down and an up on a row
	 * without moving more than 50px in either axis in between.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (voted){
			return false;
		}
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				Log.d("TAG", "ACTION_DOWN");
				x = (int) event.getX();
				y = (int) event.getY();
				// checkBtnRange returns 1000 for a miss, which the next check catches; returning
				// false on the down means Android sends this view no more events for that gesture.
				result = checkBtnRange(x, y);
				if (result >= mLineList.size()) {
					return false;
				}

				isCover = true;
				break;
			case MotionEvent.ACTION_MOVE:
				int moveX = (int) event.getX();
				int moveY = (int) event.getY();
				//判断触屏位置是否是xy轴移动了一定范围了
				if (Math.abs(moveY - y) > 50 || Math.abs(moveX - x) > 50) {
					Log.d("TAG", "Math.abs(moveY-y)"+Math.abs(moveY-y)+"Math.abs(moveX-x)"+Math.abs(moveX-x));
					isCover = false;
				}
				break;
			case MotionEvent.ACTION_UP:
				Log.d("TAG", "isCover"+isCover);
				// The listener gets the row index taken on the down, even if the finger was lifted
				// over another row.
				if (isCover) {
					Log.d("TAG", "ACTION_UP");
					if (mOnRightTextClickListener != null) {

						mOnRightTextClickListener.onClick(result);
					}
				}
				break;
		}
		return true;
	}

	/**
	 * Tests only the night bit of the current configuration's UI mode.
	 */
	public boolean isDarkMode() {
		return (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
	}

	/**
	 * Returns the index of the first row whose tap box holds the point.
	 */
	private int checkBtnRange(int x, int y) {
		Log.i("TAG", "X="+x+"Y="+y);
		int lineSize = mLineList.size();
		for (int i = 0; i < lineSize; i++) {
				int l = mLineList.get(i).supportBtnL;
				int t = mLineList.get(i).supportBtnT;
				int r = mLineList.get(i).supportBtnR;
				int b = mLineList.get(i).supportBtnB;
				Log.i("TAG","l="+l+"t="+t+"r="+r+"b="+b);
				// Strict comparisons, so a point exactly on a box edge misses.
				if (x > l && x < r && y <b && y > t) {
					Log.i("TAG","理論上該响应 i="+i);
					return i;
				}

		}
		// Sentinel for no hit, used as long as there are fewer than 1000 rows.
		return 1000;
	}



	/**
	 * The lists are read by row index, so each must have at least as many entries as there are
	 * rows; the animation runs when noAnimotion is true, and a false value redraws straight to the
	 * final values.
	 */
	public void setPercentState(ArrayList<String> mPercentList, ArrayList<Boolean> mCheckedList,boolean voted, boolean noAnimotion){
		this.voted = voted;
		if (voted){
			int size = mLineList.size();
			for (int i = 0; i < size; i++) {
				mLineList.get(i).mPercentText = mPercentList.get(i);
			}
			if (noAnimotion){
				animotionProgress(mPercentList);
			}else {
				invalidate();
			}
		}else {
			int lineNumber = mLineList.size();
			for (int i = 0; i < lineNumber; i++) {
				mLineList.get(i).isChecked = mCheckedList.get(i);
			}
			invalidate();
		}

	}

	/**
	 * valueAt walks the map in index order, which for an ArrayMap with Integer keys follows
	 * ascending key values, so key k sets row k when the keys run from 0 upwards.
	 */
	public void setItemStatus(ArrayMap<Integer, Boolean> checkedStatus){
		voted = false;
		int lineNumber = mLineList.size();
		for (int i = 0; i < lineNumber; i++) {
			mLineList.get(i).isChecked = checkedStatus.valueAt(i);
		}
		invalidate();
	}
	/**
	 * Same as the voted branch of the four-argument overload, but leaves the checked flags as they
	 * are.
	 */
	public void setPercentState(ArrayList<String> mPercentList, boolean noAnimotion){
		voted = true;

		int size = mLineList.size();
		for (int i = 0; i < size; i++) {
			mLineList.get(i).mPercentText = mPercentList.get(i);
		}
		if (noAnimotion){
			animotionProgress(mPercentList);
		}else {
			invalidate();
		}
	}

	/**
	 * Clears every check whether or not the view becomes voted.
	 */
	public void setState(boolean voted){
		this.voted = voted;
		int lineNumber = mLineList.size();
		for (int i = 0; i < lineNumber; i++) {
			mLineList.get(i).isChecked = false;
		}
		invalidate();
	}

	/**
	 * Animation step counter and step count; 30 steps at 20ms each take about 600ms.
	 */
	int time = 0;
	int allTiem = 30;

	private void animotionProgress(ArrayList<String> percentTextList){
		int lineNumber1 = percentTextList.size();
		float[] aArray = new float[lineNumber1];
		float[] tempArr = new float[lineNumber1];
		// Cancels a running animation before starting over, so two animations never run at the
		// same time.
		handler.removeCallbacksAndMessages(null);
		time = 0;
		mPercentList.clear();
		for (int i = 0; i < aArray.length; i++) {
			aArray[i] = Float.parseFloat(percentTextList.get(i));
			mPercentList.add(0);
		}
		// Per-step increment; a target of 45 grows by 1.5 each step.
		for (int t = 0; t < aArray.length; t++) {
			//每一份变化的量
			tempArr[t] = aArray[t] * 1.0f/allTiem;
		}

		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// The last step writes the exact targets as float strings, so 45 ends up shown as
				// "45.0", and stops by not posting again.
				if (time == allTiem) {
					for (int i = 0; i < DEFAULT_LINE_NUMBER; i++) {
						mLineList.get(i).mPercentText = aArray[i] + "";
					}
					time = 0;
					invalidate();
				} else {
					// Rows show the value from the previous step, so the first step sets every row
					// to 0 and the display runs one step behind.
					for (int i = 0; i < DEFAULT_LINE_NUMBER; i++) {
						mLineList.get(i).mPercentText = mPercentList.get(i) + "";
					}
					for (int i = 0; i < DEFAULT_LINE_NUMBER; i++) {
						// The value is truncated to an int, so at step 10 a target of 45 shows 15.
						if (tempArr[i] * time <= aArray[i]) {
							mPercentList.set(i, (int) (tempArr[i] * time));
						}
					}

					time++;
					invalidate();
					// Reposts itself every 20ms until time reaches allTiem.
					handler.postDelayed(this, 20);
				}
			}
		}, 20);
	}

	/**
	 * Created without a looper argument, so it runs on the looper of the thread that constructs
	 * the view.
	 */
	private Handler handler = new Handler();

	/**
	 * The conversion to pixels truncates any fractional part.
	 */
	private int dp2px(int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
	}

	private int sp2px(int sp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
	}

	/**
	 * Receives the index of the row that was clicked.
	 */
	public interface OnRightTextClickListener {
		void onClick(int position);
	}

	public void setOnRightTextClickListener(OnRightTextClickListener onRightTextClickListener) {
		this.mOnRightTextClickListener = onRightTextClickListener;
	}

}
