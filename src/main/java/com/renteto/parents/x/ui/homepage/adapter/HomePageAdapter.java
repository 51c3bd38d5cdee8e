/*
 * Feeds the home page list with a fixed sequence of rows: banner, category grid, a three-picture
 * query row, and, only when the discount list is non-empty, a discount header followed by one
 * discount row. getItemViewType picks each row's type from its position, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder routes each holder to its bind method by
 * class. The setters swap the data and refresh every row. Taps and the discount swipe go to the
 * HomeActionListener, and the last bound banner is kept so startAutoPlay and stopAutoPlay can
 * drive it.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.common.utils.ScreenUtils;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.R;
import com.renteto.parents.x.api.helper.navigation.NavigationHelper;
import com.renteto.parents.app.ui.MainActivity;
import com.renteto.parents.x.ui.homepage.activity.WebClientActivity;
import com.renteto.parents.x.ui.homepage.fragment.NewHomePageFragment;
import com.renteto.parents.x.ui.timetable.listener.HomeActionListener;
import com.renteto.parents.x.utils.AppConstants;
import com.renteto.parents.x.utils.ImageSizer;
import com.renteto.parents.x.widget.transformer.BannerPageTransformer;
import com.renteto.parents.x.widget.convenientbanner.ConvenientBanner;
import com.renteto.parents.x.widget.convenientbanner.holder.Holder;
import com.renteto.parents.x.widget.convenientbanner.holder.HolderCreator;
import com.renteto.parents.x.widget.convenientbanner.listener.OnItemClickListener;
import com.renteto.parents.x.widget.leftswipe.OnSwipeListener;
import com.renteto.parents.x.widget.leftswipe.SwipeLeftView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class HomePageAdapter extends RecyclerView.Adapter implements OnSwipeListener {
    /**
     * Row types; TYPE_DISCOUNT is used as a tens digit, and the actual discount view type is 50
     * plus a size bucket (see getItemViewType).
     */
    public static int TYPE_BANNER = 1;// banner类型
    public static int TYPE_CATEGORY = 2;//课程分类
    public static int TYPE_MULTIPLE = 3;

    public static int TYPE_DISCOUNT = 5;
    public static int TYPE_DISCOUNT_HEAD = 4;//热门优惠
    public static int TYPE_EMPTY = 6;
    /**
     * Items for the category grid; must be set before the category row binds, because bindCategory
     * reads its size.
     */
    private ArrayList<NewHomePageFragment.FeaturedCategory> categories;

    /**
     * Must be non-null before the list is laid out: the item count, the view types and the
     * discount layout choice all read its size.
     */
    private List<String> discounts;
    private Context context;
    private LayoutInflater inflater;
    private int[] bannerIcons;
    /**
     * The banner of the most recently bound banner row, driven by startAutoPlay and stopAutoPlay;
     * null until that row binds.
     */
    private ConvenientBanner banner;
    /**
     * Receives every tap and swipe; must be set before the user can click the query images, the
     * header's more link or swipe the discount row.
     */
    HomeActionListener actionListener;


    public HomePageAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setActionListener(HomeActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setBannerIcons(int[] bannerIcons) {
        this.bannerIcons = bannerIcons;
        // Each setter replaces the reference and rebinds every row through notifyDataSetChanged.
        notifyDataSetChanged();
    }

    public void setCategories(ArrayList<NewHomePageFragment.FeaturedCategory> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    public void setDiscounts(List<String> discounts) {
        this.discounts = discounts;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == TYPE_BANNER) {//轮播图
            View view = inflater.inflate(R.layout.home_page_banner, parent, false);
            viewHolder = new ViewBannerHolder(view);
        } else if (viewType == TYPE_CATEGORY) {//类别
            View view = inflater.inflate(R.layout.home_page_category, parent, false);
            viewHolder = new ViewCategoryHolder(view);
        } else if (viewType == TYPE_MULTIPLE) {
            View view = inflater.inflate(R.layout.home_page_multiple, parent, false);
            viewHolder = new ViewMultipleHolder(view);
        } else if (viewType == TYPE_DISCOUNT_HEAD) {
            View view = inflater.inflate(R.layout.home_page_discount_head, parent, false);
            viewHolder = new ViewDiscountHeadHolder(view);
        } else if (viewType / 10 == TYPE_DISCOUNT) {
            View view;
            int type;
            if (discounts.size() == 1) {
                view = inflater.inflate(R.layout.home_page_discount_single, parent, false);
                type = 1;
            } else if (discounts.size() == 2) {
                view = inflater.inflate(R.layout.home_page_discount_double, parent, false);
                type = 2;
            } else if (discounts.size() > 2 && discounts.size() <= 5) {
                view = inflater.inflate(R.layout.home_page_discount_less, parent, false);
                type = 4;
            } else {
                view = inflater.inflate(R.layout.home_page_discount_more, parent, false);
                type = 3;
            }
            viewHolder = new DiscountHolder(view, type);
        } else {
            // TYPE_EMPTY and any other unmatched type reuse the banner layout.
            View view = inflater.inflate(R.layout.home_page_banner, parent, false);
            viewHolder = new ViewBannerHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class, not the position, decides which bind method runs.
        if (holder instanceof ViewBannerHolder) {
            bindBanner((ViewBannerHolder) holder, bannerIcons);
        } else if (holder instanceof ViewCategoryHolder) {
            bindCategory((ViewCategoryHolder) holder);
        } else if (holder instanceof ViewMultipleHolder) {
            bindMultiple((ViewMultipleHolder) holder);
        } else if (holder instanceof ViewDiscountHeadHolder) {
            bindDiscountHead((ViewDiscountHeadHolder) holder);
        } else if (holder instanceof DiscountHolder) {
            bindDiscount((DiscountHolder) holder);
        }

    }

    /**
     * 课程类别图片
     */
    private void bindCategory(ViewCategoryHolder holder) {
        // Columns: a size divisible by 4 gives 4, otherwise a size divisible by 5 gives 5,
        // otherwise 4. For example, 8 gives 4, 10 gives 5, 20 gives 4 because 4 is tested first,
        // and 7 gives 4; an empty list keeps 4.
        int column = 4;
        if (!categories.isEmpty()) {
            if (categories.size() % 4 == 0) {
                column = 4;
            } else if (categories.size() % 5 == 0) {
                column = 5;
            }
        }
        holder.rvHomePageCategory.setLayoutManager(new GridLayoutManager(context, column));
        // A fresh grid adapter is built on every bind, so the grid always shows the current
        // categories list.
        HomePageCategoryAdapter adapter = new HomePageCategoryAdapter(context, categories);
        holder.rvHomePageCategory.setAdapter(adapter);
    }

    private void bindDiscountHead(ViewDiscountHeadHolder holder) {
        holder.tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionListener.onMoreDiscounts();
            }
        });
    }


    private void bindMultiple(ViewMultipleHolder holder) {
        int windowsWidth = ScreenUtils.getScreenWidth(context);
        // Half of the screen less an 8dp margin, minus 3dp; e.g. a 1080px screen at 3px per dp
        // gives (1080 - 24) / 2 - 9 = 519px.
        int width = (windowsWidth - ScreenUtils.dpToPx(context, 8.0F)) / 2 - ScreenUtils.dpToPx(context, 3.0F);//两张图片之间间隔6dp
        int height = width * 7 / 10;//图片为7:10的比例
        // Two small images stack beside the tall one, each half its height less 2dp: 519 * 7 / 10
        // = 363, then 363 / 2 - 6 = 175px, with integer division truncating.
        int smallImageHeight = height / 2 - ScreenUtils.dpToPx(context, 2.0F);
        ImageSizer.resize(holder.ivQueryTeacher, width, height);
        ImageSizer.resize(holder.ivQueryCampus, width, smallImageHeight);
        ImageSizer.resize(holder.ivQueryCourse, width, smallImageHeight);
        //监听事件
        holder.ivQueryCampus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionListener.onQueryCampus();
            }
        });
        holder.ivQueryCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionListener.onQueryCourse();
            }
        });
        holder.ivQueryTeacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionListener.onQueryTeacher();
            }
        });

    }

    private void bindDiscount(DiscountHolder holder) {
        // Only holder types 3 and 4 show a horizontal list of all discounts; type 3 also reports a
        // left swipe through onSwipe.
        switch (holder.type) {
            case 3:
                LinearLayoutManager manager = new LinearLayoutManager(context);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                holder.rcvDiscount.setLayoutManager(manager);
                LimitDiscountAdapter adapter = new LimitDiscountAdapter(context, discounts);
                holder.rcvDiscount.setAdapter(adapter);

                holder.swipeView.setOnSwipeListener(this);
                break;
            case 4:
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                holder.rcvDiscount.setLayoutManager(linearLayoutManager);
                LimitDiscountAdapter limitDiscountAdapter = new LimitDiscountAdapter(context, discounts);
                holder.rcvDiscount.setAdapter(limitDiscountAdapter);
                break;
        }
    }

    @Override
    public void onSwipe() {
        // Reached from the type 3 row's SwipeLeftView and handled the same as a tap on the
        // header's more link.
        actionListener.onMoreDiscounts();
    }

    /**
     * Holder for the discount row; type is the layout code from onCreateViewHolder, and findViews
     * looks up only the views of that layout, so the other fields stay null.
     */
    static class DiscountHolder extends RecyclerView.ViewHolder {
        RecyclerView rcvDiscount;
        SwipeLeftView swipeView;
        public int type;

        //single
        ImageView singleImage;
        TextView singleTitle;
        TextView singlePrice;

        //left
        ImageView leftImage;
        TextView leftTitle;
        TextView leftPrice;

        //rights
        ImageView rightImage;
        TextView rightTitle;
        TextView rightPrice;


        public DiscountHolder(View inflate, int type) {
            super(inflate);
            this.type = type;
            findViews(inflate);
        }

        public void findViews(View view) {
            switch (type) {
                case 1:
                    singleImage = (ImageView) view.findViewById(R.id.ivLesson);
                    singleTitle = (TextView) view.findViewById(R.id.tvLessonTitle);
                    singlePrice = (TextView) view.findViewById(R.id.tvLessonPrice);
                    break;
                case 2:
                    leftImage = (ImageView) view.findViewById(R.id.ivLessLeft);
                    leftTitle = (TextView) view.findViewById(R.id.tvLessonLeft);
                    leftPrice = (TextView) view.findViewById(R.id.tvLessPriceLeft);
                    rightImage = (ImageView) view.findViewById(R.id.ivLessRight);
                    rightTitle = (TextView) view.findViewById(R.id.tvLessonRight);
                    rightPrice = (TextView) view.findViewById(R.id.tvLessPriceRight);
                    break;
                case 3:
                    rcvDiscount = (RecyclerView) view.findViewById(R.id.rcvDiscount);
                    swipeView = (SwipeLeftView) view.findViewById(R.id.swipeLiftView);
                    break;
                case 4:
                    rcvDiscount = (RecyclerView) view.findViewById(R.id.rcvDiscount);
                    break;
            }
        }

    }

    static class ViewMultipleHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.llMultiple)
        LinearLayout llMultiple;
        @Bind(R.id.ivQueryCourse)
        ImageView ivQueryCourse;
        @Bind(R.id.ivQueryCampus)
        ImageView ivQueryCampus;
        @Bind(R.id.ivQueryTeacher)
        ImageView ivQueryTeacher;
        public ViewMultipleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    static class ViewDiscountHeadHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvMore)
        TextView tvMore;

        public ViewDiscountHeadHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }

    }

    static class ViewCategoryHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.rvHomePageCategory)
        RecyclerView rvHomePageCategory;

        public ViewCategoryHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }
    }



    static class ViewBannerHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.convenientBanner)
        ConvenientBanner convenientBanner;

        public ViewBannerHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }
    }

    public void bindBanner(ViewBannerHolder holder, int[] icons) {
        setupBanner(holder);

    }

    private void setupBanner(final ViewBannerHolder holder) {
        // Reassigned on every bind, so auto-play control follows the latest banner row.
        banner = holder.convenientBanner;
        ViewGroup.LayoutParams params = holder.convenientBanner.getLayoutParams();
        int windowsWidth = ScreenUtils.getScreenWidth(context);
        params.width = windowsWidth;
        // Full screen width with a 750:410 aspect; e.g. 1080px wide gives 1080 * 410 / 750 = 590px
        // high after truncation.
        int subSampleHeight = windowsWidth * 410 / 750;
        params.height = subSampleHeight;
        holder.convenientBanner.setLayoutParams(params);
        holder.convenientBanner.getViewPager().setPageTransformer(true, new BannerPageTransformer());
        int[] indicators = {R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused};
        holder.convenientBanner.setPageIndicator(indicators).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // With no banner images there is nothing to open, so taps are ignored. Position 0
                // opens a web page, position 1 starts navigation, and other positions do nothing;
                // both casts require the adapter's context to be a MainActivity.
                if (AppConstants.bannerImages.isEmpty())// banner资源为空
                    return;
                switch (position) {
                    case 0:
                        WebClientActivity.start((MainActivity) context
                                , "示例学堂简介"
                                , "http://m.school.example/Indexs/goodBrief"
                                , false);
                        break;
                    case 1:
                        NavigationHelper.navigate((MainActivity) context);
                        break;
                }
            }
        });
        // Pages come from AppConstants.bannerImages, and each page is drawn by a new
        // BannerImageHolder.
        holder.convenientBanner.setPages(new HolderCreator() {
            @Override
            public Object createHolder() {
                return new BannerImageHolder();
            }
        }, AppConstants.bannerImages);
        // Pages advance every 4 seconds; startAutoPlay uses the same interval.
        holder.convenientBanner.startTurning(4 * 1000L);
    }


    public void startAutoPlay() {
        if (banner != null)
            banner.startTurning(4 * 1000L);
    }

    public void stopAutoPlay() {
        if (banner != null)
            banner.stopTurning();

    }

    /**
     * Page view for one banner image: the Integer data is handed to Glide as a resource to load,
     * with the default logo shown while loading and on error.
     */
    public class BannerImageHolder implements Holder<Integer> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            // FIT_XY stretches the image to fill the page without keeping its aspect ratio.
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void updateView(Context context, int position, final Integer data) {
            // Loads through the application context, so the request follows the application's
            // lifecycle rather than an activity's.
            Glide.with(ParentApplication.getContext())
                    .load(data)
                    .apply(new RequestOptions().placeholder(R.mipmap.merchant_logo_default)
                    .error(R.mipmap.merchant_logo_default))
                    .into(imageView);
        }
    }

    @Override
    public int getItemCount() {
        // Three fixed rows, plus the discount header and discount row when there are discounts.
        return discounts.isEmpty() ? 3 : 5;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 3 and 4 exist only when there are discounts. Position 4 encodes the size
        // bucket because RecyclerView reuses holders per view type, so a holder inflated for one
        // layout is not rebound for another. More than 5 discounts give 56, 3 to 5 give 53, and 1
        // or 2 give 51 or 52.
        return position == 0 ? TYPE_BANNER
                : position == 1 ? TYPE_CATEGORY
                : position == 2 ? TYPE_MULTIPLE
                : position == 3 && !discounts.isEmpty() ? TYPE_DISCOUNT_HEAD
                : position == 4 && !discounts.isEmpty() ? TYPE_DISCOUNT * 10 + (discounts.size() > 5 ? 6 : discounts.size() > 2 ? 3 : discounts.size())
                : TYPE_EMPTY;
    }


}
