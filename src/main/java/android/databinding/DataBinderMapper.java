/*
 * Maps Android layout resources to the binding classes that wrap their inflated views, and maps
 * numeric binding property ids back to their property names. A caller that holds only a view tag
 * string first passes it to getLayoutId to get an R.layout id. It then hands that id, with the
 * root view, to getDataBinder, which calls the matching binding class's static bind method.
 * Unknown input is reported by return value rather than by an exception: an unmatched tag gives 0
 * and an unmatched layout id gives null. convertBrIdToString works on its own, indexing a fixed
 * name table held in a nested class, and since the mapper keeps no per-instance state its methods
 * may be called in any order.
 */
package android.databinding;

import android.view.View;

import com.solranex.databinding.ActAboutBinding;
import com.solranex.databinding.ActArticleDetailBinding;
import com.solranex.databinding.ActArticleHomeBinding;
import com.solranex.databinding.ActBlogDetailBinding;
import com.solranex.databinding.ActBlogHomeBinding;
import com.solranex.databinding.ActCategoryBinding;
import com.solranex.databinding.ActClassifiedDetailBinding;
import com.solranex.databinding.ActClassifiedHomeBinding;
import com.solranex.databinding.ActDealDetailBinding;
import com.solranex.databinding.ActDealHomeBinding;
import com.solranex.databinding.ActEventDetailBinding;
import com.solranex.databinding.ActEventHomeBinding;
import com.solranex.databinding.ActFavoriteBinding;
import com.solranex.databinding.ActFilterBinding;
import com.solranex.databinding.ActForgotPasswordBinding;
import com.solranex.databinding.ActHomeBinding;
import com.solranex.databinding.ActListingDetailBinding;
import com.solranex.databinding.ActListingHomeBinding;
import com.solranex.databinding.ActListingMoreInfoBinding;
import com.solranex.databinding.ActLoadingBinding;
import com.solranex.databinding.ActMapViewBinding;
import com.solranex.databinding.ActMyDealsBinding;
import com.solranex.databinding.ActMyreviewsBinding;
import com.solranex.databinding.ActPictureViewBinding;
import com.solranex.databinding.ActResultBinding;
import com.solranex.databinding.ActResultsBinding;
import com.solranex.databinding.ActReviewBinding;
import com.solranex.databinding.ActReviewCreateBinding;
import com.solranex.databinding.ActSearchBinding;
import com.solranex.databinding.ActSendEmailBinding;
import com.solranex.databinding.ArticleHomeBinding;
import com.solranex.databinding.ArticleHomeItemViewBinding;
import com.solranex.databinding.BadgeItemViewBinding;
import com.solranex.databinding.BlogDealHomeBinding;
import com.solranex.databinding.BlogHomeItemViewBinding;
import com.solranex.databinding.BrandImageViewBinding;
import com.solranex.databinding.BreadcrumbItemViewBinding;
import com.solranex.databinding.CategoryFilterItemViewBinding;
import com.solranex.databinding.CategoryRoundedItemViewBinding;
import com.solranex.databinding.ClassifiedHomeBinding;
import com.solranex.databinding.ClassifiedHomeItemViewBinding;
import com.solranex.databinding.ClassifiedOfferedViewBinding;
import com.solranex.databinding.ClickableContextItemBinding;
import com.solranex.databinding.ContextGalleryItemViewBinding;
import com.solranex.databinding.CustomPageBinding;
import com.solranex.databinding.CustomPageImageBinding;
import com.solranex.databinding.DealCategoryHomeItemViewBinding;
import com.solranex.databinding.DealHomeItemViewBinding;
import com.solranex.databinding.DealMoreCategoriesViewBinding;
import com.solranex.databinding.DealOfferedViewBinding;
import com.solranex.databinding.EmptyFavoritesBinding;
import com.solranex.databinding.EmptyHomeBinding;
import com.solranex.databinding.EmptyModulesBinding;
import com.solranex.databinding.EmptyMyDealsBinding;
import com.solranex.databinding.EmptyMyReviewsBinding;
import com.solranex.databinding.EmptyReviewsBinding;
import com.solranex.databinding.EmptySearchBinding;
import com.solranex.databinding.EmptyViewBinding;
import com.solranex.databinding.ErrorLoadingBinding;
import com.solranex.databinding.ErrorViewBinding;
import com.solranex.databinding.EventHomeBinding;
import com.solranex.databinding.EventHomeItemViewBinding;
import com.solranex.databinding.ExtraFieldItemViewBinding;
import com.solranex.databinding.FavoriteArticleItemViewBinding;
import com.solranex.databinding.FavoriteClassifiedItemViewBinding;
import com.solranex.databinding.FavoriteEventItemViewBinding;
import com.solranex.databinding.FavoriteListingItemViewBinding;
import com.solranex.databinding.FeaturedArticleItemViewBinding;
import com.solranex.databinding.FeaturedClassifiedItemViewBinding;
import com.solranex.databinding.FeaturedDealItemViewBinding;
import com.solranex.databinding.FeaturedEventItemViewBinding;
import com.solranex.databinding.FeaturedListingItemViewBinding;
import com.solranex.databinding.FeaturedListingMainItemViewBinding;
import com.solranex.databinding.FilterLocationItemViewBinding;
import com.solranex.databinding.FilterLocationTitleBinding;
import com.solranex.databinding.FilterModuleTypeItemViewBinding;
import com.solranex.databinding.FilterSectionHeaderBinding;
import com.solranex.databinding.FragArticlesFeaturedBinding;
import com.solranex.databinding.FragClassifiedsFeaturedBinding;
import com.solranex.databinding.FragDealsFeaturedBinding;
import com.solranex.databinding.FragEventsFeaturedBinding;
import com.solranex.databinding.FragFilterCategoryBinding;
import com.solranex.databinding.FragFilterLocationBinding;
import com.solranex.databinding.FragListingsFeaturedBinding;
import com.solranex.databinding.FragLoginBinding;
import com.solranex.databinding.FragResultViewModeListBinding;
import com.solranex.databinding.FragResultViewModeMapBinding;
import com.solranex.databinding.FragResultsListBinding;
import com.solranex.databinding.FragSignupBinding;
import com.solranex.databinding.HomeBinding;
import com.solranex.databinding.ListingFeaturedMainViewBinding;
import com.solranex.databinding.ListingHomeBinding;
import com.solranex.databinding.ListingHomeItemViewBinding;
import com.solranex.databinding.ListingOfferedViewBinding;
import com.solranex.databinding.MyDealsItemViewBinding;
import com.solranex.databinding.MyreviewItemViewBinding;
import com.solranex.databinding.NavHeaderMainBinding;
import com.solranex.databinding.NoConnectionActivityBinding;
import com.solranex.databinding.PictureItemViewBinding;
import com.solranex.databinding.RatingAnyItemViewBinding;
import com.solranex.databinding.RatingFilterItemViewBinding;
import com.solranex.databinding.ResultArticleItemViewBinding;
import com.solranex.databinding.ResultBlogItemViewBinding;
import com.solranex.databinding.ResultClassifiedItemViewBinding;
import com.solranex.databinding.ResultDealItemViewBinding;
import com.solranex.databinding.ResultEventItemViewBinding;
import com.solranex.databinding.ResultListingItemViewBinding;
import com.solranex.databinding.ReviewItemViewBinding;
import com.solranex.databinding.RichTextActivityBinding;
import com.solranex.databinding.SliderItemViewBinding;
import com.solranex.databinding.SliderViewBinding;
import com.solranex.databinding.ToolbarHeaderViewBinding;
import com.solranex.R;

/**
 * Package-private mapper with three lookups: layout id to binding, tag string to layout id, and
 * property id to name. The unchecked-warning suppression applies to the whole class body, so any
 * raw generic use added anywhere in it will compile without a warning.
 */
@SuppressWarnings("unchecked")
class DataBinderMapper  {
    final static int TARGET_MIN_SDK = 18;
    /**
     * No fields are set here. Every method reads only its arguments, R constants and the static
     * name table, so separate instances always give identical answers and one instance can be
     * shared freely.
     */
    public DataBinderMapper() {
    }
    /**
     * Returns the binding for a single-root layout by matching layoutId against R.layout constants
     * and calling that layout's binding class bind(view, bindingComponent), passing both arguments
     * through unchanged. The view must be the root inflated from that same layout, because each
     * binding class is written against one layout's view tree. Example: layoutId R.layout.act_home
     * selects ActHomeBinding.bind. An id with no case, such as the 0 that getLayoutId returns for
     * an unknown tag, falls out of the switch to the null at the end.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Each case label must be a compile-time constant, so every R.layout field used here has
        // to be static final, and no two may share a value or the switch does not compile. Every
        // case returns directly, so nothing falls through from one entry into the next. Adding a
        // layout means adding its import, a case here and a tag entry in getLayoutId, or the
        // layout can be bound by id but never found by tag.
        switch(layoutId) {
            // Cases are listed alphabetically by layout name, but the order has no effect on which
            // case runs, because a switch jumps straight to the matching constant. Each binding
            // class name is the layout name with underscores removed, each word capitalized and
            // Binding appended, as act_about becomes ActAboutBinding here.
            case R.layout.act_about:
                return ActAboutBinding.bind(view, bindingComponent);
            case R.layout.act_article_detail:
                return ActArticleDetailBinding.bind(view, bindingComponent);
            case R.layout.act_article_home:
                return ActArticleHomeBinding.bind(view, bindingComponent);
            case R.layout.act_blog_detail:
                return ActBlogDetailBinding.bind(view, bindingComponent);
            case R.layout.act_blog_home:
                return ActBlogHomeBinding.bind(view, bindingComponent);
            case R.layout.act_category:
                return ActCategoryBinding.bind(view, bindingComponent);
            case R.layout.act_classified_detail:
                return ActClassifiedDetailBinding.bind(view, bindingComponent);
            case R.layout.act_classified_home:
                return ActClassifiedHomeBinding.bind(view, bindingComponent);
            case R.layout.act_deal_detail:
                return ActDealDetailBinding.bind(view, bindingComponent);
            case R.layout.act_deal_home:
                return ActDealHomeBinding.bind(view, bindingComponent);
            case R.layout.act_event_detail:
                return ActEventDetailBinding.bind(view, bindingComponent);
            case R.layout.act_event_home:
                return ActEventHomeBinding.bind(view, bindingComponent);
            case R.layout.act_favorite:
                return ActFavoriteBinding.bind(view, bindingComponent);
            case R.layout.act_filter:
                return ActFilterBinding.bind(view, bindingComponent);
            case R.layout.act_forgot_password:
                return ActForgotPasswordBinding.bind(view, bindingComponent);
            case R.layout.act_home:
                return ActHomeBinding.bind(view, bindingComponent);
            case R.layout.act_listing_detail:
                return ActListingDetailBinding.bind(view, bindingComponent);
            case R.layout.act_listing_home:
                return ActListingHomeBinding.bind(view, bindingComponent);
            case R.layout.act_listing_more_info:
                return ActListingMoreInfoBinding.bind(view, bindingComponent);
            case R.layout.act_loading:
                return ActLoadingBinding.bind(view, bindingComponent);
            case R.layout.act_map_view:
                return ActMapViewBinding.bind(view, bindingComponent);
            case R.layout.act_my_deals:
                return ActMyDealsBinding.bind(view, bindingComponent);
            case R.layout.act_myreviews:
                return ActMyreviewsBinding.bind(view, bindingComponent);
            case R.layout.act_picture_view:
                return ActPictureViewBinding.bind(view, bindingComponent);
            // act_result and act_results are separate layouts with separate ids and separate
            // binding classes; swapping these two returns lines would hand each caller a binding
            // built for the other layout's view tree.
            case R.layout.act_result:
                return ActResultBinding.bind(view, bindingComponent);
            case R.layout.act_results:
                return ActResultsBinding.bind(view, bindingComponent);
            case R.layout.act_review:
                return ActReviewBinding.bind(view, bindingComponent);
            case R.layout.act_review_create:
                return ActReviewCreateBinding.bind(view, bindingComponent);
            case R.layout.act_search:
                return ActSearchBinding.bind(view, bindingComponent);
            case R.layout.act_send_email:
                return ActSendEmailBinding.bind(view, bindingComponent);
            // Layout names without the act_ prefix start here. The code path is identical for
            // them, so the prefix carries no meaning for this lookup; only the exact R.layout
            // value decides the case.
            case R.layout.article_home:
                return ArticleHomeBinding.bind(view, bindingComponent);
            case R.layout.article_home_item_view:
                return ArticleHomeItemViewBinding.bind(view, bindingComponent);
            case R.layout.badge_item_view:
                return BadgeItemViewBinding.bind(view, bindingComponent);
            case R.layout.blog_deal_home:
                return BlogDealHomeBinding.bind(view, bindingComponent);
            case R.layout.blog_home_item_view:
                return BlogHomeItemViewBinding.bind(view, bindingComponent);
            case R.layout.brand_image_view:
                return BrandImageViewBinding.bind(view, bindingComponent);
            case R.layout.breadcrumb_item_view:
                return BreadcrumbItemViewBinding.bind(view, bindingComponent);
            case R.layout.category_filter_item_view:
                return CategoryFilterItemViewBinding.bind(view, bindingComponent);
            case R.layout.category_rounded_item_view:
                return CategoryRoundedItemViewBinding.bind(view, bindingComponent);
            case R.layout.classified_home:
                return ClassifiedHomeBinding.bind(view, bindingComponent);
            case R.layout.classified_home_item_view:
                return ClassifiedHomeItemViewBinding.bind(view, bindingComponent);
            case R.layout.classified_offered_view:
                return ClassifiedOfferedViewBinding.bind(view, bindingComponent);
            case R.layout.clickable_context_item:
                return ClickableContextItemBinding.bind(view, bindingComponent);
            case R.layout.context_gallery_item_view:
                return ContextGalleryItemViewBinding.bind(view, bindingComponent);
            // custom_page and custom_page_image are distinct ids even though one name extends the
            // other; a switch compares whole int values, so no partial or prefix match can occur.
            case R.layout.custom_page:
                return CustomPageBinding.bind(view, bindingComponent);
            case R.layout.custom_page_image:
                return CustomPageImageBinding.bind(view, bindingComponent);
            case R.layout.deal_category_home_item_view:
                return DealCategoryHomeItemViewBinding.bind(view, bindingComponent);
            case R.layout.deal_home_item_view:
                return DealHomeItemViewBinding.bind(view, bindingComponent);
            case R.layout.deal_more_categories_view:
                return DealMoreCategoriesViewBinding.bind(view, bindingComponent);
            case R.layout.deal_offered_view:
                return DealOfferedViewBinding.bind(view, bindingComponent);
            // The empty_ and error_ layouts each keep their own case and binding class; similar
            // names do not let one entry serve several layouts.
            case R.layout.empty_favorites:
                return EmptyFavoritesBinding.bind(view, bindingComponent);
            case R.layout.empty_home:
                return EmptyHomeBinding.bind(view, bindingComponent);
            case R.layout.empty_modules:
                return EmptyModulesBinding.bind(view, bindingComponent);
            case R.layout.empty_my_deals:
                return EmptyMyDealsBinding.bind(view, bindingComponent);
            case R.layout.empty_my_reviews:
                return EmptyMyReviewsBinding.bind(view, bindingComponent);
            case R.layout.empty_reviews:
                return EmptyReviewsBinding.bind(view, bindingComponent);
            case R.layout.empty_search:
                return EmptySearchBinding.bind(view, bindingComponent);
            case R.layout.empty_view:
                return EmptyViewBinding.bind(view, bindingComponent);
            case R.layout.error_loading:
                return ErrorLoadingBinding.bind(view, bindingComponent);
            case R.layout.error_view:
                return ErrorViewBinding.bind(view, bindingComponent);
            case R.layout.event_home:
                return EventHomeBinding.bind(view, bindingComponent);
            case R.layout.event_home_item_view:
                return EventHomeItemViewBinding.bind(view, bindingComponent);
            case R.layout.extra_field_item_view:
                return ExtraFieldItemViewBinding.bind(view, bindingComponent);
            case R.layout.favorite_article_item_view:
                return FavoriteArticleItemViewBinding.bind(view, bindingComponent);
            case R.layout.favorite_classified_item_view:
                return FavoriteClassifiedItemViewBinding.bind(view, bindingComponent);
            case R.layout.favorite_event_item_view:
                return FavoriteEventItemViewBinding.bind(view, bindingComponent);
            case R.layout.favorite_listing_item_view:
                return FavoriteListingItemViewBinding.bind(view, bindingComponent);
            case R.layout.featured_article_item_view:
                return FeaturedArticleItemViewBinding.bind(view, bindingComponent);
            case R.layout.featured_classified_item_view:
                return FeaturedClassifiedItemViewBinding.bind(view, bindingComponent);
            case R.layout.featured_deal_item_view:
                return FeaturedDealItemViewBinding.bind(view, bindingComponent);
            case R.layout.featured_event_item_view:
                return FeaturedEventItemViewBinding.bind(view, bindingComponent);
            case R.layout.featured_listing_item_view:
                return FeaturedListingItemViewBinding.bind(view, bindingComponent);
            case R.layout.featured_listing_main_item_view:
                return FeaturedListingMainItemViewBinding.bind(view, bindingComponent);
            case R.layout.filter_location_item_view:
                return FilterLocationItemViewBinding.bind(view, bindingComponent);
            case R.layout.filter_location_title:
                return FilterLocationTitleBinding.bind(view, bindingComponent);
            case R.layout.filter_module_type_item_view:
                return FilterModuleTypeItemViewBinding.bind(view, bindingComponent);
            case R.layout.filter_section_header:
                return FilterSectionHeaderBinding.bind(view, bindingComponent);
            case R.layout.frag_articles_featured:
                return FragArticlesFeaturedBinding.bind(view, bindingComponent);
            case R.layout.frag_classifieds_featured:
                return FragClassifiedsFeaturedBinding.bind(view, bindingComponent);
            case R.layout.frag_deals_featured:
                return FragDealsFeaturedBinding.bind(view, bindingComponent);
            case R.layout.frag_events_featured:
                return FragEventsFeaturedBinding.bind(view, bindingComponent);
            case R.layout.frag_filter_category:
                return FragFilterCategoryBinding.bind(view, bindingComponent);
            case R.layout.frag_filter_location:
                return FragFilterLocationBinding.bind(view, bindingComponent);
            case R.layout.frag_listings_featured:
                return FragListingsFeaturedBinding.bind(view, bindingComponent);
            case R.layout.frag_login:
                return FragLoginBinding.bind(view, bindingComponent);
            // The list and map result modes are two layouts, each with its own binding class; a
            // view inflated from one must be passed with that layout's id, not the other's.
            case R.layout.frag_result_view_mode_list:
                return FragResultViewModeListBinding.bind(view, bindingComponent);
            case R.layout.frag_result_view_mode_map:
                return FragResultViewModeMapBinding.bind(view, bindingComponent);
            case R.layout.frag_results_list:
                return FragResultsListBinding.bind(view, bindingComponent);
            case R.layout.frag_signup:
                return FragSignupBinding.bind(view, bindingComponent);
            // R.layout.home maps to HomeBinding, while R.layout.act_home, earlier in the switch,
            // maps to ActHomeBinding; the two are unrelated entries.
            case R.layout.home:
                return HomeBinding.bind(view, bindingComponent);
            case R.layout.listing_featured_main_view:
                return ListingFeaturedMainViewBinding.bind(view, bindingComponent);
            case R.layout.listing_home:
                return ListingHomeBinding.bind(view, bindingComponent);
            case R.layout.listing_home_item_view:
                return ListingHomeItemViewBinding.bind(view, bindingComponent);
            case R.layout.listing_offered_view:
                return ListingOfferedViewBinding.bind(view, bindingComponent);
            case R.layout.my_deals_item_view:
                return MyDealsItemViewBinding.bind(view, bindingComponent);
            // myreview_item_view becomes MyreviewItemViewBinding, keeping the lowercase r of the
            // single word myreview, which is how act_myreviews also becomes ActMyreviewsBinding;
            // the class name follows the layout name's word breaks exactly.
            case R.layout.myreview_item_view:
                return MyreviewItemViewBinding.bind(view, bindingComponent);
            case R.layout.nav_header_main:
                return NavHeaderMainBinding.bind(view, bindingComponent);
            case R.layout.no_connection_activity:
                return NoConnectionActivityBinding.bind(view, bindingComponent);
            case R.layout.picture_item_view:
                return PictureItemViewBinding.bind(view, bindingComponent);
            case R.layout.rating_any_item_view:
                return RatingAnyItemViewBinding.bind(view, bindingComponent);
            case R.layout.rating_filter_item_view:
                return RatingFilterItemViewBinding.bind(view, bindingComponent);
            case R.layout.result_article_item_view:
                return ResultArticleItemViewBinding.bind(view, bindingComponent);
            case R.layout.result_blog_item_view:
                return ResultBlogItemViewBinding.bind(view, bindingComponent);
            case R.layout.result_classified_item_view:
                return ResultClassifiedItemViewBinding.bind(view, bindingComponent);
            case R.layout.result_deal_item_view:
                return ResultDealItemViewBinding.bind(view, bindingComponent);
            case R.layout.result_event_item_view:
                return ResultEventItemViewBinding.bind(view, bindingComponent);
            case R.layout.result_listing_item_view:
                return ResultListingItemViewBinding.bind(view, bindingComponent);
            case R.layout.review_item_view:
                return ReviewItemViewBinding.bind(view, bindingComponent);
            case R.layout.rich_text_activity:
                return RichTextActivityBinding.bind(view, bindingComponent);
            case R.layout.slider_item_view:
                return SliderItemViewBinding.bind(view, bindingComponent);
            case R.layout.slider_view:
                return SliderViewBinding.bind(view, bindingComponent);
            // Last entry; a new layout can go anywhere in the switch, since placement changes
            // nothing about dispatch.
            case R.layout.toolbar_header_view:
                return ToolbarHeaderViewBinding.bind(view, bindingComponent);
        }
        // Reached only when no case matched. Null, not an exception, signals an unsupported
        // layout, so callers must null-check before using the result.
        return null;
    }
    /**
     * Variant for several root views inflated from one layout. It returns null for every layout id
     * and ignores both other arguments, so a caller with a multi-root layout gets no binding from
     * this mapper.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }
    // Resolves a layout tag such as "layout/home_0" to its layout id, or 0 when unknown.
    int getLayoutId(String tag) {
        // Checked before calling hashCode, which would throw NullPointerException on a null tag. A
        // null tag gets the same 0 as any unknown tag, so callers need only one check.
        if (tag == null) {
            return 0;
        }
        // String.hashCode depends only on the string's characters, so the value is the same on
        // every run and device and can be matched against the fixed case constants below. Example:
        // "layout/home_0" hashes to the label of the case that returns R.layout.home. Computing it
        // once here avoids rehashing for every comparison.
        final int code = tag.hashCode();
        // Switching on the hash jumps directly to at most one candidate string instead of
        // comparing the tag against every name in turn. The case labels are in ascending numeric
        // order, which only aids reading and has no effect on matching.
        switch(code) {
            // Each case confirms the full text with equals, because different strings can share a
            // hash. A tag whose hash lands on this case but whose text differs breaks out and ends
            // with 0 rather than returning a wrong layout.
            case -2098223008: {
                // "layout/act_result_0" passes this check and returns R.layout.act_result;
                // "layout/act_results_0" has a different hash and its own case further down, so
                // the extra s never reaches this equals.
                if(tag.equals("layout/act_result_0")) {
                    return R.layout.act_result;
                }
                // break, not return, so a failed equals leaves the switch and reaches the shared
                // return 0 instead of falling into the next case's check.
                break;
            }
            // If a new tag ever hashes to a value already used as a label, its equals check must
            // be added inside that existing case, because two identical case labels do not
            // compile.
            case -2092835532: {
                if(tag.equals("layout/category_rounded_item_view_0")) {
                    return R.layout.category_rounded_item_view;
                }
                break;
            }
            case -2082201403: {
                if(tag.equals("layout/frag_filter_location_0")) {
                    return R.layout.frag_filter_location;
                }
                break;
            }
            case -2081622339: {
                if(tag.equals("layout/frag_events_featured_0")) {
                    return R.layout.frag_events_featured;
                }
                break;
            }
            case -2071361663: {
                if(tag.equals("layout/filter_location_title_0")) {
                    return R.layout.filter_location_title;
                }
                break;
            }
            case -2023623461: {
                if(tag.equals("layout/act_review_0")) {
                    return R.layout.act_review;
                }
                break;
            }
            case -1977312823: {
                if(tag.equals("layout/act_picture_view_0")) {
                    return R.layout.act_picture_view;
                }
                break;
            }
            case -1942481183: {
                if(tag.equals("layout/classified_offered_view_0")) {
                    return R.layout.classified_offered_view;
                }
                break;
            }
            case -1918388006: {
                // Only tags ending in _0 appear in this method. A tag with another suffix, such as
                // "layout/event_home_1", has a different hash and matches no case, so it yields 0.
                if(tag.equals("layout/event_home_0")) {
                    return R.layout.event_home;
                }
                break;
            }
            case -1910061153: {
                if(tag.equals("layout/frag_deals_featured_0")) {
                    return R.layout.frag_deals_featured;
                }
                break;
            }
            case -1838264740: {
                if(tag.equals("layout/empty_my_deals_0")) {
                    return R.layout.empty_my_deals;
                }
                break;
            }
            case -1801793428: {
                if(tag.equals("layout/result_deal_item_view_0")) {
                    return R.layout.result_deal_item_view;
                }
                break;
            }
            case -1783002187: {
                if(tag.equals("layout/empty_reviews_0")) {
                    return R.layout.empty_reviews;
                }
                break;
            }
            case -1756200726: {
                if(tag.equals("layout/act_classified_home_0")) {
                    return R.layout.act_classified_home;
                }
                break;
            }
            case -1743205940: {
                if(tag.equals("layout/myreview_item_view_0")) {
                    return R.layout.myreview_item_view;
                }
                break;
            }
            case -1736861102: {
                if(tag.equals("layout/frag_login_0")) {
                    return R.layout.frag_login;
                }
                break;
            }
            case -1697177509: {
                if(tag.equals("layout/act_loading_0")) {
                    return R.layout.act_loading;
                }
                break;
            }
            case -1679198419: {
                if(tag.equals("layout/act_blog_detail_0")) {
                    return R.layout.act_blog_detail;
                }
                break;
            }
            case -1497918028: {
                if(tag.equals("layout/rich_text_activity_0")) {
                    return R.layout.rich_text_activity;
                }
                break;
            }
            case -1481090249: {
                if(tag.equals("layout/act_my_deals_0")) {
                    return R.layout.act_my_deals;
                }
                break;
            }
            case -1428121412: {
                if(tag.equals("layout/act_listing_more_info_0")) {
                    return R.layout.act_listing_more_info;
                }
                break;
            }
            case -1268762040: {
                if(tag.equals("layout/no_connection_activity_0")) {
                    return R.layout.no_connection_activity;
                }
                break;
            }
            case -1173224233: {
                if(tag.equals("layout/classified_home_0")) {
                    return R.layout.classified_home;
                }
                break;
            }
            case -1137523541: {
                if(tag.equals("layout/act_map_view_0")) {
                    return R.layout.act_map_view;
                }
                break;
            }
            case -1103883600: {
                if(tag.equals("layout/deal_home_item_view_0")) {
                    return R.layout.deal_home_item_view;
                }
                break;
            }
            case -1091421330: {
                if(tag.equals("layout/filter_module_type_item_view_0")) {
                    return R.layout.filter_module_type_item_view;
                }
                break;
            }
            case -988898913: {
                if(tag.equals("layout/act_favorite_0")) {
                    return R.layout.act_favorite;
                }
                break;
            }
            case -968819050: {
                if(tag.equals("layout/act_forgot_password_0")) {
                    return R.layout.act_forgot_password;
                }
                break;
            }
            case -929514265: {
                if(tag.equals("layout/act_event_home_0")) {
                    return R.layout.act_event_home;
                }
                break;
            }
            case -873787605: {
                if(tag.equals("layout/act_search_0")) {
                    return R.layout.act_search;
                }
                break;
            }
            case -865908997: {
                if(tag.equals("layout/act_blog_home_0")) {
                    return R.layout.act_blog_home;
                }
                break;
            }
            // equals compares whole strings, so "layout/article_home_0" does not match
            // "layout/act_article_home_0" or "layout/article_home_item_view_0"; each of those has
            // its own case.
            case -861363778: {
                if(tag.equals("layout/article_home_0")) {
                    return R.layout.article_home;
                }
                break;
            }
            case -762915905: {
                if(tag.equals("layout/favorite_event_item_view_0")) {
                    return R.layout.favorite_event_item_view;
                }
                break;
            }
            case -746451583: {
                if(tag.equals("layout/badge_item_view_0")) {
                    return R.layout.badge_item_view;
                }
                break;
            }
            case -648703087: {
                if(tag.equals("layout/error_loading_0")) {
                    return R.layout.error_loading;
                }
                break;
            }
            case -620383083: {
                if(tag.equals("layout/act_results_0")) {
                    return R.layout.act_results;
                }
                break;
            }
            case -592020120: {
                if(tag.equals("layout/act_send_email_0")) {
                    return R.layout.act_send_email;
                }
                break;
            }
            case -587845964: {
                if(tag.equals("layout/favorite_classified_item_view_0")) {
                    return R.layout.favorite_classified_item_view;
                }
                break;
            }
            // "layout/custom_page_image_0" and "layout/custom_page_0" differ in length and
            // content, so neither can be taken for the other even though one name contains the
            // other.
            case -487018427: {
                if(tag.equals("layout/custom_page_image_0")) {
                    return R.layout.custom_page_image;
                }
                break;
            }
            case -477551781: {
                if(tag.equals("layout/nav_header_main_0")) {
                    return R.layout.nav_header_main;
                }
                break;
            }
            // slider_view and slider_item_view resolve to different layout ids; a tag naming one
            // never returns the other's id.
            case -476883953: {
                if(tag.equals("layout/slider_view_0")) {
                    return R.layout.slider_view;
                }
                break;
            }
            case -469896934: {
                if(tag.equals("layout/filter_section_header_0")) {
                    return R.layout.filter_section_header;
                }
                break;
            }
            case -469668445: {
                if(tag.equals("layout/act_deal_detail_0")) {
                    return R.layout.act_deal_detail;
                }
                break;
            }
            case -425986136: {
                if(tag.equals("layout/deal_offered_view_0")) {
                    return R.layout.deal_offered_view;
                }
                break;
            }
            case -203866261: {
                if(tag.equals("layout/listing_featured_main_view_0")) {
                    return R.layout.listing_featured_main_view;
                }
                break;
            }
            case -184533887: {
                if(tag.equals("layout/act_category_0")) {
                    return R.layout.act_category;
                }
                break;
            }
            case -133635422: {
                if(tag.equals("layout/result_blog_item_view_0")) {
                    return R.layout.result_blog_item_view;
                }
                break;
            }
            case -130842101: {
                if(tag.equals("layout/breadcrumb_item_view_0")) {
                    return R.layout.breadcrumb_item_view;
                }
                break;
            }
            case 90722624: {
                if(tag.equals("layout/result_event_item_view_0")) {
                    return R.layout.result_event_item_view;
                }
                break;
            }
            case 121332690: {
                if(tag.equals("layout/rating_any_item_view_0")) {
                    return R.layout.rating_any_item_view;
                }
                break;
            }
            case 137224866: {
                if(tag.equals("layout/act_review_create_0")) {
                    return R.layout.act_review_create;
                }
                break;
            }
            case 140145065: {
                if(tag.equals("layout/extra_field_item_view_0")) {
                    return R.layout.extra_field_item_view;
                }
                break;
            }
            // The tag for R.layout.act_home is "layout/act_home_0" and the tag for R.layout.home
            // is "layout/home_0"; the layout name between "layout/" and "_0" must match the
            // R.layout field name exactly.
            case 230062370: {
                if(tag.equals("layout/act_home_0")) {
                    return R.layout.act_home;
                }
                break;
            }
            case 247534825: {
                if(tag.equals("layout/custom_page_0")) {
                    return R.layout.custom_page;
                }
                break;
            }
            case 258528907: {
                if(tag.equals("layout/act_article_home_0")) {
                    return R.layout.act_article_home;
                }
                break;
            }
            case 281440337: {
                if(tag.equals("layout/frag_signup_0")) {
                    return R.layout.frag_signup;
                }
                break;
            }
            case 285616555: {
                if(tag.equals("layout/frag_result_view_mode_list_0")) {
                    return R.layout.frag_result_view_mode_list;
                }
                break;
            }
            case 290973181: {
                if(tag.equals("layout/deal_more_categories_view_0")) {
                    return R.layout.deal_more_categories_view;
                }
                break;
            }
            case 301431392: {
                if(tag.equals("layout/context_gallery_item_view_0")) {
                    return R.layout.context_gallery_item_view;
                }
                break;
            }
            case 326102773: {
                if(tag.equals("layout/deal_category_home_item_view_0")) {
                    return R.layout.deal_category_home_item_view;
                }
                break;
            }
            case 338492512: {
                if(tag.equals("layout/review_item_view_0")) {
                    return R.layout.review_item_view;
                }
                break;
            }
            case 385356780: {
                if(tag.equals("layout/event_home_item_view_0")) {
                    return R.layout.event_home_item_view;
                }
                break;
            }
            case 417474389: {
                // Worked case: getLayoutId("layout/home_0") computes the hash, jumps here, passes
                // equals and returns R.layout.home, which getDataBinder then turns into a
                // HomeBinding.
                if(tag.equals("layout/home_0")) {
                    return R.layout.home;
                }
                break;
            }
            case 466850849: {
                if(tag.equals("layout/empty_modules_0")) {
                    return R.layout.empty_modules;
                }
                break;
            }
            case 478456089: {
                if(tag.equals("layout/frag_articles_featured_0")) {
                    return R.layout.frag_articles_featured;
                }
                break;
            }
            case 484258544: {
                if(tag.equals("layout/empty_my_reviews_0")) {
                    return R.layout.empty_my_reviews;
                }
                break;
            }
            case 549574124: {
                if(tag.equals("layout/act_about_0")) {
                    return R.layout.act_about;
                }
                break;
            }
            case 641118631: {
                if(tag.equals("layout/frag_listings_featured_0")) {
                    return R.layout.frag_listings_featured;
                }
                break;
            }
            case 784005232: {
                if(tag.equals("layout/listing_home_0")) {
                    return R.layout.listing_home;
                }
                break;
            }
            case 790853737: {
                if(tag.equals("layout/slider_item_view_0")) {
                    return R.layout.slider_item_view;
                }
                break;
            }
            case 837898210: {
                if(tag.equals("layout/featured_classified_item_view_0")) {
                    return R.layout.featured_classified_item_view;
                }
                break;
            }
            case 868836029: {
                if(tag.equals("layout/act_article_detail_0")) {
                    return R.layout.act_article_detail;
                }
                break;
            }
            case 869425905: {
                if(tag.equals("layout/act_deal_home_0")) {
                    return R.layout.act_deal_home;
                }
                break;
            }
            case 1112100866: {
                if(tag.equals("layout/listing_home_item_view_0")) {
                    return R.layout.listing_home_item_view;
                }
                break;
            }
            case 1215401955: {
                if(tag.equals("layout/featured_listing_main_item_view_0")) {
                    return R.layout.featured_listing_main_item_view;
                }
                break;
            }
            case 1221418161: {
                if(tag.equals("layout/empty_favorites_0")) {
                    return R.layout.empty_favorites;
                }
                break;
            }
            case 1222158286: {
                if(tag.equals("layout/act_myreviews_0")) {
                    return R.layout.act_myreviews;
                }
                break;
            }
            case 1230866320: {
                if(tag.equals("layout/empty_search_0")) {
                    return R.layout.empty_search;
                }
                break;
            }
            case 1273477946: {
                if(tag.equals("layout/filter_location_item_view_0")) {
                    return R.layout.filter_location_item_view;
                }
                break;
            }
            case 1315564855: {
                if(tag.equals("layout/brand_image_view_0")) {
                    return R.layout.brand_image_view;
                }
                break;
            }
            case 1318756653: {
                if(tag.equals("layout/featured_article_item_view_0")) {
                    return R.layout.featured_article_item_view;
                }
                break;
            }
            case 1324035537: {
                if(tag.equals("layout/featured_event_item_view_0")) {
                    return R.layout.featured_event_item_view;
                }
                break;
            }
            case 1368943863: {
                if(tag.equals("layout/category_filter_item_view_0")) {
                    return R.layout.category_filter_item_view;
                }
                break;
            }
            case 1371915975: {
                if(tag.equals("layout/empty_home_0")) {
                    return R.layout.empty_home;
                }
                break;
            }
            case 1395368369: {
                if(tag.equals("layout/frag_result_view_mode_map_0")) {
                    return R.layout.frag_result_view_mode_map;
                }
                break;
            }
            case 1416709334: {
                if(tag.equals("layout/clickable_context_item_0")) {
                    return R.layout.clickable_context_item;
                }
                break;
            }
            case 1481419195: {
                if(tag.equals("layout/featured_listing_item_view_0")) {
                    return R.layout.featured_listing_item_view;
                }
                break;
            }
            case 1508148123: {
                if(tag.equals("layout/favorite_article_item_view_0")) {
                    return R.layout.favorite_article_item_view;
                }
                break;
            }
            case 1511292668: {
                if(tag.equals("layout/my_deals_item_view_0")) {
                    return R.layout.my_deals_item_view;
                }
                break;
            }
            case 1516020956: {
                if(tag.equals("layout/result_article_item_view_0")) {
                    return R.layout.result_article_item_view;
                }
                break;
            }
            case 1520489711: {
                if(tag.equals("layout/act_listing_detail_0")) {
                    return R.layout.act_listing_detail;
                }
                break;
            }
            case 1620648473: {
                if(tag.equals("layout/act_event_detail_0")) {
                    return R.layout.act_event_detail;
                }
                break;
            }
            case 1653955782: {
                if(tag.equals("layout/frag_classifieds_featured_0")) {
                    return R.layout.frag_classifieds_featured;
                }
                break;
            }
            case 1659302458: {
                if(tag.equals("layout/blog_home_item_view_0")) {
                    return R.layout.blog_home_item_view;
                }
                break;
            }
            case 1664421919: {
                if(tag.equals("layout/toolbar_header_view_0")) {
                    return R.layout.toolbar_header_view;
                }
                break;
            }
            case 1670810665: {
                if(tag.equals("layout/favorite_listing_item_view_0")) {
                    return R.layout.favorite_listing_item_view;
                }
                break;
            }
            case 1678683498: {
                if(tag.equals("layout/result_listing_item_view_0")) {
                    return R.layout.result_listing_item_view;
                }
                break;
            }
            case 1743319964: {
                if(tag.equals("layout/picture_item_view_0")) {
                    return R.layout.picture_item_view;
                }
                break;
            }
            case 1743909212: {
                if(tag.equals("layout/act_classified_detail_0")) {
                    return R.layout.act_classified_detail;
                }
                break;
            }
            case 1766961933: {
                if(tag.equals("layout/empty_view_0")) {
                    return R.layout.empty_view;
                }
                break;
            }
            case 1797546362: {
                if(tag.equals("layout/listing_offered_view_0")) {
                    return R.layout.listing_offered_view;
                }
                break;
            }
            case 1811366139: {
                if(tag.equals("layout/act_filter_0")) {
                    return R.layout.act_filter;
                }
                break;
            }
            case 1833256873: {
                if(tag.equals("layout/classified_home_item_view_0")) {
                    return R.layout.classified_home_item_view;
                }
                break;
            }
            case 1893932843: {
                if(tag.equals("layout/blog_deal_home_0")) {
                    return R.layout.blog_deal_home;
                }
                break;
            }
            case 1903897917: {
                if(tag.equals("layout/act_listing_home_0")) {
                    return R.layout.act_listing_home;
                }
                break;
            }
            case 1924597944: {
                if(tag.equals("layout/rating_filter_item_view_0")) {
                    return R.layout.rating_filter_item_view;
                }
                break;
            }
            case 1940271056: {
                if(tag.equals("layout/article_home_item_view_0")) {
                    return R.layout.article_home_item_view;
                }
                break;
            }
            case 1967460302: {
                if(tag.equals("layout/frag_filter_category_0")) {
                    return R.layout.frag_filter_category;
                }
                break;
            }
            case 1978768827: {
                if(tag.equals("layout/featured_deal_item_view_0")) {
                    return R.layout.featured_deal_item_view;
                }
                break;
            }
            case 2023487955: {
                if(tag.equals("layout/result_classified_item_view_0")) {
                    return R.layout.result_classified_item_view;
                }
                break;
            }
            case 2052595904: {
                if(tag.equals("layout/frag_results_list_0")) {
                    return R.layout.frag_results_list;
                }
                break;
            }
            case 2111679986: {
                if(tag.equals("layout/error_view_0")) {
                    return R.layout.error_view;
                }
                break;
            }
        }
        // Unknown and colliding tags both land here. Android resource ids are never 0, so passing
        // this result to getDataBinder finds no case and yields null rather than a binding for the
        // wrong layout.
        return 0;
    }
    /**
     * Returns the property name stored at index id, or null when id is outside the table. Example:
     * 0 gives "_all", 1 gives "about", 45 gives "value", and both 46 and -1 give null.
     */
    String convertBrIdToString(int id) {
        // Both bounds are checked so that a negative or too-large id returns null instead of
        // throwing ArrayIndexOutOfBoundsException. Reading sKeys.length here is also what first
        // loads InnerBrLookup.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }
    /**
     * Nested holder class: the JVM initializes it, and so builds the sKeys array, only on the
     * first access to one of its fields, which is the first convertBrIdToString call. Until then
     * the names cost nothing.
     */
    private static class InnerBrLookup {
        /**
         * An entry's position is its id: entry i is the name returned for id i. Inserting or
         * removing a name shifts the name returned for every later id. Entries are in
         * character-code order: "_all" comes first because an underscore (95) sorts before a
         * lowercase a (97), "clickEvent" precedes "clickable" because an uppercase E (69) sorts
         * before a lowercase a, and "icon" precedes "icon2" because a prefix sorts before its
         * extensions.
         */
        static String[] sKeys = new String[]{
            "_all"
            ,"about"
            ,"address"
            ,"article"
            ,"background"
            ,"badge"
            ,"blog"
            ,"category"
            ,"checked"
            ,"classified"
            ,"clickEvent"
            ,"clickable"
            ,"deal"
            ,"event"
            ,"extraField"
            ,"formatter"
            ,"geo"
            ,"handlers"
            ,"hasMoreCategories"
            ,"html"
            ,"icon"
            ,"icon2"
            ,"imageUrl"
            ,"isFirst"
            ,"isLast"
            ,"item"
            ,"label"
            ,"listing"
            ,"loadingData"
            ,"location"
            ,"model"
            ,"mydeal"
            ,"picture"
            ,"pos"
            ,"presenter"
            ,"profile"
            ,"rating"
            ,"review"
            ,"selected"
            ,"sendEmail"
            ,"summary"
            ,"title"
            ,"userAction"
            ,"userActionListener"
            ,"userLocation"
            ,"value"};
    }
}
